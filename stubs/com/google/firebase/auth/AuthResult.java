// Stand-in for Firebase Auth's AuthResult, the result of a successful sign-in (the app reads
// nothing from it; the signed-in user is FirebaseAuth.getCurrentUser()).
package com.google.firebase.auth;

public interface AuthResult {
}
