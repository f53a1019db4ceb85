// Stand-in for Firebase Realtime Database's FirebaseDatabase: the entry point to the in-memory
// tree of this process (see Repo).
package com.google.firebase.database;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Repo repo;

    private FirebaseDatabase(Repo repo) {
        this.repo = repo;
    }

    public static synchronized FirebaseDatabase getInstance() {
        Repo repo = Repo.get();
        if (instance == null || instance.repo != repo) {
            instance = new FirebaseDatabase(repo);
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(repo, Repo.parse(path));
    }

    /** The tree is kept in memory for the life of the process; there is no disk cache to turn on. */
    public void setPersistenceEnabled(boolean isEnabled) {
    }
}
