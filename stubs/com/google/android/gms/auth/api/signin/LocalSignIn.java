// Not a Play services class: the Google Sign-In stand-in behind Auth.GoogleSignInApi (see
// GoogleSignInApi for how a sign-in runs).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class LocalSignIn implements GoogleSignInApi {

    private static final String EXTRA_PROFILE = "com.google.android.gms.auth.PROFILE";
    private static final String EXTRA_EMAIL = "com.google.android.gms.auth.EMAIL";
    private static final String EXTRA_SERVER_CLIENT_ID = "com.google.android.gms.auth.SERVER_CLIENT_ID";

    @Override
    public Intent getSignInIntent(GoogleApiClient client) {
        GoogleSignInOptions options = client.getApiOptions(Auth.GOOGLE_SIGN_IN_API);
        if (options == null) {
            options = GoogleSignInOptions.DEFAULT_SIGN_IN;
        }
        return new Intent(ACTION_SIGN_IN)
                .setPackage(client.getContext().getPackageName())
                .putExtra(EXTRA_PROFILE, options.profileRequested)
                .putExtra(EXTRA_EMAIL, options.emailRequested)
                .putExtra(EXTRA_SERVER_CLIENT_ID, options.serverClientId);
    }

    @Override
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || !ACTION_SIGN_IN.equals(data.getAction())) {
            return new GoogleSignInResult(null, new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        }
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder()
                .requestIdToken(data.getStringExtra(EXTRA_SERVER_CLIENT_ID));
        if (data.getBooleanExtra(EXTRA_PROFILE, false)) {
            builder.requestProfile();
        }
        if (data.getBooleanExtra(EXTRA_EMAIL, false)) {
            builder.requestEmail();
        }
        return new GoogleSignInResult(LocalAccountSettings.signIn(builder.build()), new Status(0));
    }
}
