// Not part of the Firebase API: the security rules of this stand-in's server (for the real
// database they are set in the Firebase console). Everything may be read and written unless a
// path is denied: then reads at, under or above it are cancelled and writes fail, each with
// DatabaseError PERMISSION_DENIED. The rules belong to the running process, like the tree.
package com.google.firebase.database;

public final class SecurityRules {

    private SecurityRules() {
    }

    public static void deny(String path) {
        Repo repo = Repo.get();
        synchronized (repo) {
            repo.deniedPaths.add(Repo.parse(path));
        }
    }
}
