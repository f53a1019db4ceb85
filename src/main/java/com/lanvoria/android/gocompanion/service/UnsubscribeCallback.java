/*
 * Logs the result of removing a fitness subscription for one data type, then moves the service on
 * to its next unsubscribe step.
 */
package com.lanvoria.android.gocompanion.service;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ResultCallback;

class UnsubscribeCallback implements ResultCallback<Status> {
    final String dataType;
    final FitService service;
    UnsubscribeCallback(FitService service, String dataType){
        this.service = service;
        this.dataType = dataType;
    }
    @Override
    public void onResult(Status status) {
        if (status.isSuccess()) {
            Log.i("FitService", "Successfully unsubscribed for data type: " + dataType);
        } else {
            // Subscription not removed
            Log.i("FitService", "Failed to unsubscribe for data type: " + dataType);
        }
        // Called on success and failure alike, so a failed unsubscribe does not stop the rest of
        // the unsubscribe steps.
        service.unsubscribeSecondType();
    }
}
