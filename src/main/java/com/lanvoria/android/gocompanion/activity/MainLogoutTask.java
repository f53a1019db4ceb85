/*
 * Logs the user out in two stages: the services are stopped off the UI thread, then on the UI
 * thread the user is signed out of Firebase, the login screen is opened, the progress dialog is
 * dismissed and the main activity finishes.
 */
package com.lanvoria.android.gocompanion.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.google.firebase.auth.FirebaseAuth;

class MainLogoutTask extends AsyncTask<Void, Void, Void> {

    final MainActivity activity;

    MainLogoutTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        activity.stopServices();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        FirebaseAuth.getInstance().signOut();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // progressDialog must be non-null by this point, since dismiss is called on it without a
        // check.
        activity.progressDialog.dismiss();
        activity.finish();
    }
}
