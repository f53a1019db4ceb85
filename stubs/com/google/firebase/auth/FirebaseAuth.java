// Stand-in for Firebase Auth's FirebaseAuth (a sign-in service): signing in with the Google
// credential of the Google Sign-In stand-in's local account (LocalAccountSettings) makes that
// account the current user, with a uid derived from its Google id; any other credential fails.
// Auth-state listeners hear the state when added and each change, on the main thread. The
// signed-in state lasts as long as the app's process (its Application instance).
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.LocalAccountSettings;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAuth {

    public interface AuthStateListener {

        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final Application app;
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    private FirebaseAuth(Application app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = LocalAccountSettings.findByIdToken(credential.idToken);
        if (account == null) {
            return Tasks.forException(new IllegalArgumentException(
                    "The supplied auth credential is malformed or has expired."));
        }
        setUser(new FirebaseUser("google-" + account.getId(), account.getDisplayName(),
                account.getPhotoUrl(), account.getEmail()));
        return Tasks.forResult(null);
    }

    public void signOut() {
        setUser(null);
    }

    public synchronized void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        post(listener);
    }

    public synchronized void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private synchronized void setUser(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : listeners) {
            post(listener);
        }
    }

    private void post(AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean registered;
            synchronized (this) {
                registered = listeners.contains(listener);
            }
            if (registered) {
                listener.onAuthStateChanged(this);
            }
        });
    }
}
