// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInOptions
// (and its Builder): what a sign-in asks for. As in the real API, DEFAULT_SIGN_IN asks for the id
// and basic profile; an email and an id token come only when requested.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Api;

public final class GoogleSignInOptions implements Api.ApiOptions.Optional {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestProfile().build();

    final boolean profileRequested;
    final boolean emailRequested;
    /** The server client id an id token is requested for, or null for none. */
    final String serverClientId;

    private GoogleSignInOptions(boolean profileRequested, boolean emailRequested, String serverClientId) {
        this.profileRequested = profileRequested;
        this.emailRequested = emailRequested;
        this.serverClientId = serverClientId;
    }

    public static final class Builder {

        private boolean profileRequested;
        private boolean emailRequested;
        private String serverClientId;

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            profileRequested = options.profileRequested;
            emailRequested = options.emailRequested;
            serverClientId = options.serverClientId;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        public Builder requestProfile() {
            profileRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(profileRequested, emailRequested, serverClientId);
        }
    }
}
