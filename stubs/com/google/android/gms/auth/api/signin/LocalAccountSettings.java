// Not a Play services class: the settings of the Google Sign-In stand-in's one local account, the
// account every successful sign-in yields. Each value is read when asked for: the system property
// named here if set (e.g. -Dgms.account.email=me@example.com), else the default.
//
// For Firebase Auth's stand-in: GoogleAuthProvider.getCredential(account.getIdToken(), null) gets the
// token of idTokenFor(getId()); findByIdToken(token) turns it back into the full account
// (id, display name, email, photo), or null for a token of no local account.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public final class LocalAccountSettings {

    public static final String PROPERTY_ID = "gms.account.id";
    public static final String PROPERTY_DISPLAY_NAME = "gms.account.name";
    public static final String PROPERTY_EMAIL = "gms.account.email";
    public static final String PROPERTY_PHOTO_URL = "gms.account.photo";

    public static final String DEFAULT_ID = "100000000000000000001";
    public static final String DEFAULT_DISPLAY_NAME = "Local Player";
    public static final String DEFAULT_EMAIL = "player@example.com";
    public static final String DEFAULT_PHOTO_URL = "https://example.com/player.png";

    private static final String ID_TOKEN_PREFIX = "local-id-token:";

    private LocalAccountSettings() {
    }

    public static String getId() {
        return System.getProperty(PROPERTY_ID, DEFAULT_ID);
    }

    public static String getDisplayName() {
        return System.getProperty(PROPERTY_DISPLAY_NAME, DEFAULT_DISPLAY_NAME);
    }

    public static String getEmail() {
        return System.getProperty(PROPERTY_EMAIL, DEFAULT_EMAIL);
    }

    public static String getPhotoUrl() {
        return System.getProperty(PROPERTY_PHOTO_URL, DEFAULT_PHOTO_URL);
    }

    /** The id token of the account with this id. */
    public static String idTokenFor(String id) {
        return ID_TOKEN_PREFIX + id;
    }

    /** The local account whose id token this is, with every field filled in; null if none. */
    public static GoogleSignInAccount findByIdToken(String idToken) {
        String id = getId();
        if (idToken == null || !idToken.equals(idTokenFor(id))) {
            return null;
        }
        return new GoogleSignInAccount(id, idToken, getEmail(), getDisplayName(), Uri.parse(getPhotoUrl()));
    }

    /** The local account as a sign-in with these options yields it. */
    static GoogleSignInAccount signIn(GoogleSignInOptions options) {
        String id = getId();
        return new GoogleSignInAccount(id,
                options.serverClientId != null ? idTokenFor(id) : null,
                options.emailRequested ? getEmail() : null,
                options.profileRequested ? getDisplayName() : null,
                options.profileRequested ? Uri.parse(getPhotoUrl()) : null);
    }
}
