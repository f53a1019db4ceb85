/*
 * Logs the outcome of subscribing to an activity data type with the fitness API. A success that
 * reports an existing subscription is logged apart from a fresh one.
 */
package com.lanvoria.android.gocompanion.service;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ResultCallback;

class SubscribeActivityCallback implements ResultCallback<Status> {

    final FitService service;

    SubscribeActivityCallback(FitService service) {
        this.service = service;
    }
    @Override
    public void onResult(Status status) {
        // The outcome is only logged: a failed subscription is not retried and the service is not
        // told.
        if (status.isSuccess()) {
            // -5001: a subscription already exists
            if (status.getStatusCode() == -5001) {
                Log.i("FitService", "Existing subscription for activity detected.");
            } else {
                Log.i("FitService", "Successfully subscribed!");
            }
        } else {
            Log.i("FitService", "There was a problem subscribing.");
        }
    }
}
