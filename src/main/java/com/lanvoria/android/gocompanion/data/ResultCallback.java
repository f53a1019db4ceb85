/*
 * Receives the outcome of reportSpot: the GeoFire key together with a null error on success or the
 * database error on failure.
 */
package com.lanvoria.android.gocompanion.data;

public interface ResultCallback {
    void onResult(String key, com.google.firebase.database.DatabaseError databaseError);
}
