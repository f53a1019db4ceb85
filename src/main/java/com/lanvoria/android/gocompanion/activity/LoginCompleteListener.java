/*
 * Routes the outcome of a Firebase sign-in task: a failed task logs and shows the network error,
 * and a successful one moves on to loading the person id.
 */
package com.lanvoria.android.gocompanion.activity;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

class LoginCompleteListener implements OnCompleteListener<AuthResult> {

    final LoginActivity activity;

    LoginCompleteListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (!task.isSuccessful()) {
            // This log line is only reached on failure, so the value it prints is always false.
            Log.d("LoginActivity", "task.isSuccessful() " + task.isSuccessful());
            activity.showNetworkError();
        } else {
            activity.loadPersonId();
        }
    }
}
