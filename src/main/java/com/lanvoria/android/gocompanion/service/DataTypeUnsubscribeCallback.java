/*
 * Result handler that FitService.unsubscribeSecondType registers for the calories subscription. It
 * logs whether unsubscribing from dataTypeString worked, then moves on to the distance step either
 * way, so a failed unsubscribe does not stall the teardown chain.
 */
package com.lanvoria.android.gocompanion.service;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ResultCallback;

class DataTypeUnsubscribeCallback implements ResultCallback<Status> {
    final FitService fitService;
    final  String dataTypeString;

    DataTypeUnsubscribeCallback(FitService fitService, String dataTypeString) {
        this.fitService=fitService;
        this.dataTypeString=dataTypeString;
    }

    @Override
    public void onResult(Status status) {
        if (status.isSuccess()) {
            Log.i(FitService.TAG, "Successfully unsubscribed for data type: " + dataTypeString);
        } else {
            // Subscription not removed
            Log.i(FitService.TAG, "Failed to unsubscribe for data type: " + dataTypeString);
        }
        // Called after both outcomes, so the chain always reaches distance and then stopSelf.
        fitService.unsubscribeThirdType();
    }
}
