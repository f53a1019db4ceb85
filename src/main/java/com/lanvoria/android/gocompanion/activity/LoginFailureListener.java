/*
 * Shows the login activity's network error for any failure of the task it is attached to. The
 * exception itself is not inspected or logged.
 */
package com.lanvoria.android.gocompanion.activity;

import com.google.android.gms.tasks.OnFailureListener;

class LoginFailureListener implements OnFailureListener {

    final LoginActivity activity;

    LoginFailureListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.showNetworkError();
    }
}
