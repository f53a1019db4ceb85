package com.lanvoria.android.gocompanion.service;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.z;

class SubscribeCaloriesCallback implements z<Status> {
    final FitService service;
    SubscribeCaloriesCallback(FitService service){
        this.service = service;
    }
    @Override
    public void a(Status status) {
        // The calories subscription result is only logged. An existing subscription counts as
        // success, and a failure is not retried.
        if (status.f()) {
            // -5001: a subscription already exists
            if (status.g() == -5001) {
                Log.i("FitService", "Existing subscription for activity detected. TYPE_CALORIES_EXPENDED");
            } else {
                Log.i("FitService", "Successfully subscribed! TYPE_CALORIES_EXPENDED");
            }
        } else {
            Log.i("FitService", "There was a problem subscribing. TYPE_CALORIES_EXPENDED");
        }
    }
}
