// Stand-in for GeoFire (locations of keys in a Firebase Realtime Database): stores each key's
// location under the given reference as the library does, {"g": geohash, "l": [lat, lng]}, on
// top of the database stand-in, and answers radius queries (GeoQuery) from what is stored.
package com.firebase.geofire;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GeoFire {

    public interface CompletionListener {

        void onComplete(String key, DatabaseError error);
    }

    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";

    final DatabaseReference databaseReference;

    public GeoFire(DatabaseReference databaseReference) {
        this.databaseReference = databaseReference;
    }

    public void setLocation(final String key, GeoLocation location, final CompletionListener completionListener) {
        Map<String, Object> value = new HashMap<>();
        value.put("g", geoHash(location));
        value.put("l", Arrays.asList(location.latitude, location.longitude));
        databaseReference.child(key).setValue(value, (error, ref) -> {
            if (completionListener != null) {
                completionListener.onComplete(key, error);
            }
        });
    }

    public void removeLocation(String key) {
        databaseReference.child(key).removeValue();
    }

    /** Reports the keys stored within radius km of center. */
    public GeoQuery queryAtLocation(GeoLocation center, double radius) {
        return new GeoQuery(this, center, radius);
    }

    /** Precision 10 (about a metre), as the library stores it. */
    static String geoHash(GeoLocation location) {
        double[] lat = {-90, 90};
        double[] lng = {-180, 180};
        StringBuilder hash = new StringBuilder();
        boolean even = true;
        int bits = 0;
        int value = 0;
        while (hash.length() < 10) {
            double[] range = even ? lng : lat;
            double coordinate = even ? location.longitude : location.latitude;
            double mid = (range[0] + range[1]) / 2;
            value <<= 1;
            if (coordinate >= mid) {
                value |= 1;
                range[0] = mid;
            } else {
                range[1] = mid;
            }
            even = !even;
            if (++bits == 5) {
                hash.append(BASE32.charAt(value));
                bits = 0;
                value = 0;
            }
        }
        return hash.toString();
    }
}
