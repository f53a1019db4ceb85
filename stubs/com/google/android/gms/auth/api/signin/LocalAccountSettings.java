// Not a Play services class: the settings of the Google Sign-In stand-in's one local account, the
// account every successful sign-in yields. Each value is read when asked for: the system property
// named here if set (e.g. -Dgms.account.email=me@example.com), else the default.
//
// For Firebase Auth's stand-in: GoogleAuthProvider.getCredential(account.getIdToken(), null) gets the
// token of idTokenFor(getId()); findByIdToken(token) turns it back into the account, or null for a
// token of no local account.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public final class LocalAccountSettings {

    private static final String PROPERTY_ID = "gms.account.id";
    private static final String PROPERTY_DISPLAY_NAME = "gms.account.name";
    private static final String PROPERTY_EMAIL = "gms.account.email";
    public static final String PROPERTY_PHOTO_URL = "gms.account.photo";

    private static final String ID_TOKEN_PREFIX = "local-id-token:";

    private LocalAccountSettings() {
    }

    public static String getId() {
        return System.getProperty(PROPERTY_ID, "100000000000000000001");
    }

    /** The id token of the account with this id. */
    public static String idTokenFor(String id) {
        return ID_TOKEN_PREFIX + id;
    }

    /** The local account whose id token this is; null if none. */
    public static GoogleSignInAccount findByIdToken(String idToken) {
        GoogleSignInAccount account = account();
        return account.getIdToken().equals(idToken) ? account : null;
    }

    /** The local account as a sign-in yields it. */
    static GoogleSignInAccount account() {
        String id = getId();
        return new GoogleSignInAccount(id, idTokenFor(id),
                System.getProperty(PROPERTY_EMAIL, "player@example.com"),
                System.getProperty(PROPERTY_DISPLAY_NAME, "Local Player"),
                Uri.parse(System.getProperty(PROPERTY_PHOTO_URL, "https://example.com/player.png")));
    }
}
