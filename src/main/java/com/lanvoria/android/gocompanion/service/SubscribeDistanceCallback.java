/*
 * Logs the outcome of the distance-delta subscription, telling an existing subscription apart from
 * a new one. Failures are only logged.
 */
package com.lanvoria.android.gocompanion.service;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ResultCallback;

class SubscribeDistanceCallback implements ResultCallback<Status> {

    final FitService service;

    SubscribeDistanceCallback(FitService service) {
        this.service = service;
    }

    @Override
    public void onResult(Status status) {
        // A failed status is only logged; the service is not told and the subscription is not
        // retried.
        if (status.isSuccess()) {
            // -5001: a subscription already exists
            if (status.getStatusCode() == -5001) {
                Log.i("FitService", "Existing subscription for activity detected. TYPE_DISTANCE_DELTA");
            } else {
                Log.i("FitService", "Successfully subscribed! TYPE_DISTANCE_DELTA");
            }
        } else {
            Log.i("FitService", "There was a problem subscribing. TYPE_DISTANCE_DELTA");
        }
    }
}
