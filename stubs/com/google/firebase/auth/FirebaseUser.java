// Stand-in for Firebase Auth's FirebaseUser: the signed-in user, made from the Google account
// of the credential (see FirebaseAuth).
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {

    private final String uid;
    private final String displayName;
    private final Uri photoUrl;
    private final String email;

    FirebaseUser(String uid, String displayName, Uri photoUrl, String email) {
        this.uid = uid;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getEmail() {
        return email;
    }
}
