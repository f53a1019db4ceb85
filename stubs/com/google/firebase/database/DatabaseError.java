// Stand-in for Firebase Realtime Database's DatabaseError: why a read or write failed (this
// stand-in's server refuses paths denied by its SecurityRules).
package com.google.firebase.database;

public class DatabaseError {

    public static final int PERMISSION_DENIED = -3;

    private final int code;
    private final String message;

    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    static DatabaseError fromCode(int code) {
        return new DatabaseError(code, code == PERMISSION_DENIED
                ? "Permission denied" : "Unknown error code: " + code);
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
