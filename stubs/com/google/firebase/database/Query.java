// Stand-in for Firebase Realtime Database's Query: listening to the data at a location.
// Listeners hear the current value once they are added and again after every change of it.
package com.google.firebase.database;

import java.util.List;

public class Query {

    final Repo repo;
    final List<String> path;

    Query(Repo repo, List<String> path) {
        this.repo = repo;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        repo.addListener(path, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        repo.addListener(path, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        repo.removeListener(path, listener);
    }
}
