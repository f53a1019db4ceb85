// Stand-in for Firebase Auth's AuthCredential: what a sign-in provider hands to
// FirebaseAuth.signInWithCredential (here: the Google account's id token).
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
