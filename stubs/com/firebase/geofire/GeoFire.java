// Stand-in for GeoFire (locations of keys in a Firebase Realtime Database): stores each key's
// location under the given reference as {"l": [lat, lng]} (the library also stores a geohash,
// which only its indexed queries use), on top of the database stand-in, and answers radius
// queries (GeoQuery) from what is stored.
package com.firebase.geofire;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import java.util.Arrays;
import java.util.Collections;

public class GeoFire {

    public interface CompletionListener {

        void onComplete(String key, DatabaseError error);
    }

    final DatabaseReference databaseReference;

    public GeoFire(DatabaseReference databaseReference) {
        this.databaseReference = databaseReference;
    }

    public void setLocation(String key, GeoLocation location, CompletionListener completionListener) {
        databaseReference.child(key).setValue(Collections.singletonMap("l",
                Arrays.asList(location.latitude, location.longitude)),
                (error, ref) -> completionListener.onComplete(key, error));
    }

    public void removeLocation(String key) {
        databaseReference.child(key).removeValue();
    }

    /** Reports the keys stored within radius km of center. */
    public GeoQuery queryAtLocation(GeoLocation center, double radius) {
        return new GeoQuery(this, center, radius);
    }
}
