// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-memory tree
// (see Repo) to read, write, push to and run transactions on.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    public interface CompletionListener {

        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(Repo repo, List<String> path) {
        super(repo, path);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(Repo.parse(pathString));
        return new DatabaseReference(repo, childPath);
    }

    /** A child with a new key: unique, and later keys sort after earlier ones. */
    public DatabaseReference push() {
        return child(Repo.nextPushId());
    }

    public String getKey() {
        return Repo.key(path);
    }

    public Task<Void> setValue(Object value) {
        DatabaseError error = write(value);
        return error == null ? Tasks.forResult(null) : Tasks.forException(new Exception(error.getMessage()));
    }

    public void setValue(Object value, CompletionListener listener) {
        DatabaseError error = write(value);
        if (listener != null) {
            Repo.post(() -> listener.onComplete(error, this));
        }
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public void runTransaction(Transaction.Handler handler) {
        Repo.post(() -> {
            DatabaseError error = repo.check(path);
            if (error != null) {
                handler.onComplete(error, false, null);
                return;
            }
            // doTransaction is called once here; real Firebase may call it again when the server
            // value differs.
            repo.write(path, handler.doTransaction(new MutableData(repo.read(path))).value);
            DataSnapshot snapshot = new DataSnapshot(getKey(), repo.read(path));
            Repo.post(() -> handler.onComplete(null, true, snapshot));
        });
    }

    private DatabaseError write(Object value) {
        Object stored = Values.normalize(value);
        // Nothing is stored when the rules refuse, whereas real Firebase applies the write locally
        // first and reverts it on refusal.
        DatabaseError error = repo.check(path);
        if (error == null) {
            repo.write(path, stored);
        }
        return error;
    }
}
