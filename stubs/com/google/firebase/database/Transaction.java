// Stand-in for Firebase Realtime Database's Transaction: read-modify-write of one location.
package com.google.firebase.database;

public class Transaction {

    public interface Handler {

        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    /** What the transaction writes. (The app never aborts one, so every result is a success.) */
    public static class Result {

        final Object value;

        Result(Object value) {
            this.value = value;
        }
    }

    public static Result success(MutableData resultData) {
        return new Result(resultData.value);
    }
}
