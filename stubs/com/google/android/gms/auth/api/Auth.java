// Stand-in for Google Play services' com.google.android.gms.auth.api.Auth: the Google Sign-In API
// to build a GoogleApiClient with, and its entry point (see GoogleSignInApi for how a sign-in runs).
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.LocalSignIn;
import com.google.android.gms.common.api.Api;

public final class Auth {

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>();

    public static final GoogleSignInApi GoogleSignInApi = new LocalSignIn();

    private Auth() {
    }
}
