package com.lanvoria.android.gocompanion.activity;

import android.util.Log;

import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

/**
 * Handles completion of a profile write. On success it stores pid in preferences and shows
 * the personal details; on error it logs and signs out.
 */
class LoginProfileReadyListener implements DatabaseReference.CompletionListener {

    final LoginActivity activity;
    final String pid;

    LoginProfileReadyListener(LoginActivity activity, String pid) {
        this.activity = activity;
        this.pid = pid;
    }

    @Override
    public void onComplete(DatabaseError error, DatabaseReference reference) {
        if (error == null) {
            AppPreferences.getInstance().setPid(pid);
            activity.showPersonalDetails();
        } else {
            Log.d("LoginActivity", "databaseError " + error.getMessage());
            activity.signOut();
        }
    }
}
