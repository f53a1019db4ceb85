// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInApi (the
// type of Auth.GoogleSignInApi).
//
// getSignInIntent gives the intent to start for a result. There is no Google sign-in screen here:
// whatever answers that request hands the sign-in intent back as the result data to sign in (a
// test: the started intent, as the data of onActivityResult). getSignInResultFromIntent then
// answers success with the local account of LocalAccountSettings; a missing result intent (null,
// as on cancel) or any other intent answers SIGN_IN_CANCELLED.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface GoogleSignInApi {

    Intent getSignInIntent(GoogleApiClient client);

    GoogleSignInResult getSignInResultFromIntent(Intent data);
}
