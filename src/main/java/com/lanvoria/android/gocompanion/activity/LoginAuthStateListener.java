/*
 * Keeps the login activity's user field in step with Firebase auth, storing the current user, or
 * null after sign-out, on every auth state change.
 */
package com.lanvoria.android.gocompanion.activity;

import com.google.firebase.auth.FirebaseAuth;

class LoginAuthStateListener implements FirebaseAuth.AuthStateListener {

    final LoginActivity activity;

    LoginAuthStateListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        activity.user = firebaseAuth.getCurrentUser();
        if (activity.user != null) {
        }
    }
}
