/*
 * Posted by FitService.onConnected to the service's handler thread. It starts a
 * LoadUserProfileTask when no height is stored, then subscribes to the three data types and starts
 * location updates. Setting started last stops onConnected from posting it again.
 */
package com.lanvoria.android.gocompanion.service;

import android.util.Log;

import com.lanvoria.android.gocompanion.data.AppPreferences;

class FitStartTask implements Runnable {
    final FitService service;

    FitStartTask(FitService fitService) {
        service = fitService;
    }

    @Override
    public void run() {
        Log.d(FitService.TAG, "run ");
        //assuming connected to fitness client if running
        if (!AppPreferences.getInstance().isHeightSet()) {
            new LoadUserProfileTask(service).execute();
        }
        service.subscribeAll();
        service.startLocationUpdates();
        service.started = true;
    }
}
