// Stand-in for Firebase Realtime Database's DatabaseError: why a read or write failed (this
// stand-in's server refuses paths denied by its SecurityRules).
package com.google.firebase.database;

public class DatabaseError {

    public static final int PERMISSION_DENIED = -3;

    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    static DatabaseError fromCode(int code) {
        return new DatabaseError(code == PERMISSION_DENIED ? "Permission denied" : "Unknown error code: " + code);
    }

    public String getMessage() {
        return message;
    }
}
