/*
 * Logs the outcome of the calorie-expended subscription, telling an existing subscription apart
 * from a new one. Failures are only logged, and nothing is retried.
 */
package com.lanvoria.android.gocompanion.service;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ResultCallback;

class SubscribeCaloriesCallback implements ResultCallback<Status> {
    final FitService service;
    SubscribeCaloriesCallback(FitService service){
        this.service = service;
    }
    @Override
    public void onResult(Status status) {
        // An existing subscription counts as success, so both of those cases sit under isSuccess.
        if (status.isSuccess()) {
            // -5001: a subscription already exists
            if (status.getStatusCode() == -5001) {
                Log.i("FitService", "Existing subscription for activity detected. TYPE_CALORIES_EXPENDED");
            } else {
                Log.i("FitService", "Successfully subscribed! TYPE_CALORIES_EXPENDED");
            }
        } else {
            Log.i("FitService", "There was a problem subscribing. TYPE_CALORIES_EXPENDED");
        }
    }
}
