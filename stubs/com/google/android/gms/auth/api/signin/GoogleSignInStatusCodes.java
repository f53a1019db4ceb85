// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes:
// the status codes of an unsuccessful sign-in.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInStatusCodes {

    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignInStatusCodes() {
    }
}
