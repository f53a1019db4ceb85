/*
 * Reads fitness history off the main thread, then finishes the service's session on the main
 * thread. doInBackground hands off to readFitData, which blocks on the History API and passes the
 * result to the service. onPostExecute hands off to handleResult, which saves session data and, if
 * a stop was requested, starts shutting the service down.
 */
package com.lanvoria.android.gocompanion.service;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.concurrent.TimeUnit;

class FitDataReadTask extends AsyncTask<Void, Void, Boolean> {

    final FitService service;

    FitDataReadTask(FitService service) {
        this.service = service;
    }

    protected Boolean readFitData(Void... params) {

        DataReadRequest readRequest = service.buildReadRequest();

        // A null request skips the read entirely, but the task still completes and session data is
        // still inserted afterwards.
        if(readRequest != null) {

            // Invoke the History API to fetch the data with the query and await the result of
            // the read request.
            DataReadResult dataReadResult =
                    com.google.android.gms.fitness.Fitness.HistoryApi.readData(service.fitnessClient, readRequest).await(1, TimeUnit.MINUTES);

            // After the one-minute wait the result may carry a timeout status instead of data;
            // handleReadResult receives it either way.
            service.handleReadResult(dataReadResult);
        }
        Log.d("FitService", "doInBackground ");

        return service.stopRequested;
    }

    protected void handleResult(Boolean stopRequested){
        Log.d("FitService", "onPostExecute "+service.stopRequested);
        service.insertSessionData();
        // Reads the service field again rather than the passed flag. A connected client is
        // unsubscribed first; without one the service stops at once.
        if (service.stopRequested){

            if (service.fitnessClient != null && service.fitnessClient.isConnected()) {
                service.unsubscribeStepCount();
            } else {
                service.stopSelf();
            }
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return readFitData(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }

}
