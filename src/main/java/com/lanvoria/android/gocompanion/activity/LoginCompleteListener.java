package com.lanvoria.android.gocompanion.activity;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Only a successful task goes on to loadPersonId. Any other outcome is logged and shown as a
 * network error.
 */
class LoginCompleteListener implements OnCompleteListener<Object> {

    final LoginActivity activity;

    LoginCompleteListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (!task.a()) {
            Log.d("LoginActivity", "task.isSuccessful() " + task.a());
            activity.showNetworkError();
        } else {
            activity.loadPersonId();
        }
    }
}
