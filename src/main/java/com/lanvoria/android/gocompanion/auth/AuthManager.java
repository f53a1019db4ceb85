package com.lanvoria.android.gocompanion.auth;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Tells how the player is signed in. The app signs in only with a Google account through Firebase.
 */
public class AuthManager {
    public static final int SIGN_IN_NONE = 0;
    public static final int SIGN_IN_GOOGLE = 2;

    private static final AuthManager INSTANCE = new AuthManager();

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    public int getSignInType() {
        return FirebaseAuth.getInstance().getCurrentUser() != null ? SIGN_IN_GOOGLE : SIGN_IN_NONE;
    }
}
