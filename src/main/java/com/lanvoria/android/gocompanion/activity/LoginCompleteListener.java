package com.lanvoria.android.gocompanion.activity;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Only a successful task goes on to loadPersonId. Any other outcome is logged and shown as a
 * network error.
 */
class LoginCompleteListener implements OnCompleteListener<AuthResult> {

    final LoginActivity activity;

    LoginCompleteListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (!task.isSuccessful()) {
            Log.d("LoginActivity", "task.isSuccessful() " + task.isSuccessful());
            activity.showNetworkError();
        } else {
            // The signed-in user, which the auth-state listener may not have handed on yet.
            activity.user = FirebaseAuth.getInstance().getCurrentUser();
            activity.loadPersonId();
        }
    }
}
