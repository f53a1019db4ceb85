/*
 * Finishes creating a new profile id after the database write completes. A null error saves the
 * new pid as the user through the activity held by the user listener. Any error is logged with its
 * message and the user is signed out, so no unsaved id is kept.
 */
package com.lanvoria.android.gocompanion.activity;

import android.util.Log;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

class LoginProfileCreateListener implements DatabaseReference.CompletionListener {

    final LoginUserListener userListener;
    /**
     * The id that was just written, kept so it can be saved once the write is confirmed.
     */
    final String pid;

    LoginProfileCreateListener(LoginUserListener userListener, String pid) {
        this.userListener = userListener;
        this.pid = pid;
    }

    @Override
    public void onComplete(DatabaseError error, DatabaseReference reference) {
        if (error == null) {
            userListener.activity.saveUser(pid);
        } else {
            Log.d("LoginActivity", "databaseError " + error.getMessage());
            userListener.activity.signOut();
        }
    }
}
