package com.lanvoria.android.gocompanion.service;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.z;

class SubscribeActivityCallback implements z<Status> {

    final FitService service;

    SubscribeActivityCallback(FitService service) {
        this.service = service;
    }
    @Override
    public void a(Status status) {
        // The result is only logged, so an existing subscription and a fresh one lead to the same
        // later behaviour.
        if (status.f()) {
            // -5001: a subscription already exists
            if (status.g() == -5001) {
                Log.i("FitService", "Existing subscription for activity detected.");
            } else {
                Log.i("FitService", "Successfully subscribed!");
            }
        } else {
            Log.i("FitService", "There was a problem subscribing.");
        }
    }
}
