/*
 * Last link of FitService's unsubscribe chain, registered for TYPE_DISTANCE_DELTA. It logs whether
 * unsubscribing worked and then calls stopSelf whether or not it succeeded, so stopping always
 * leads on to onDestroy's cleanup.
 */
package com.lanvoria.android.gocompanion.service;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ResultCallback;

class DistanceUnsubscribeCallback implements ResultCallback<Status> {
    final FitService fitService;
    DistanceUnsubscribeCallback(FitService fitService) {
        this.fitService=fitService;
    }
    @Override
    public void onResult(Status status) {
        if (status.isSuccess()) {
            Log.i(FitService.TAG, "Successfully unsubscribed for data type: TYPE_DISTANCE_DELTA");
        } else {
            // Subscription not removed
            Log.i(FitService.TAG, "Failed to unsubscribe for data type:" +
                    "TYPE_DISTANCE_DELTA ");
        }
        fitService.stopSelf();
    }
}
