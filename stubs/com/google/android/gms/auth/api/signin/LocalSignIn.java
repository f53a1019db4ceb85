// Not a Play services class: the Google Sign-In stand-in behind Auth.GoogleSignInApi (see
// GoogleSignInApi for how a sign-in runs).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class LocalSignIn implements GoogleSignInApi {

    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    @Override
    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN).setPackage(client.getContext().getPackageName());
    }

    @Override
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        // Any result carrying this action counts as a sign-in. Play services instead reads the
        // account and status from the result intent's extras.
        if (data == null || !ACTION_SIGN_IN.equals(data.getAction())) {
            return new GoogleSignInResult(null, new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        }
        return new GoogleSignInResult(LocalAccountSettings.account(), new Status(0));
    }
}
