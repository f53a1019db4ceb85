// Stand-in for GeoFire's GeoQuery: follows every location stored under the GeoFire reference
// and reports, on the main thread, keys entering, leaving and moving within the circle of
// radius km around center (great-circle distances), and when the result is complete (after the
// first load and after each change of center or radius). The app gives each query one listener
// before the first load; a listener added later would hear only later changes.
package com.firebase.geofire;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeoQuery {

    private static final double EARTH_RADIUS_KM = 6371.0088;

    private final GeoFire geoFire;
    private GeoLocation center;
    private double radius;
    private final List<GeoQueryEventListener> listeners = new ArrayList<>();
    private Map<String, GeoLocation> stored;
    private Map<String, GeoLocation> inside = new LinkedHashMap<>();
    private boolean readyPending = true;
    private ValueEventListener dataListener;

    GeoQuery(GeoFire geoFire, GeoLocation center, double radius) {
        this.geoFire = geoFire;
        this.center = center;
        this.radius = radius;
    }

    /**
     * Adding the same listener twice is accepted here, and that listener then hears each event
     * twice; GeoFire itself throws IllegalArgumentException.
     */
    public synchronized void addGeoQueryEventListener(GeoQueryEventListener listener) {
        listeners.add(listener);
        if (dataListener == null) {
            dataListener = new DataListener();
            geoFire.databaseReference.addValueEventListener(dataListener);
        }
    }

    public synchronized void setCenter(GeoLocation center) {
        this.center = center;
        criteriaChanged();
    }

    public synchronized void setRadius(double radius) {
        this.radius = radius;
        criteriaChanged();
    }

    public synchronized void removeAllListeners() {
        listeners.clear();
        if (dataListener != null) {
            geoFire.databaseReference.removeEventListener(dataListener);
            dataListener = null;
        }
    }

    private void criteriaChanged() {
        readyPending = true;
        post(() -> {
            synchronized (GeoQuery.this) {
                if (stored != null) {
                    evaluate();
                }
            }
        });
    }

    /** Compares the keys now within the circle with those reported before; runs on main. */
    private void evaluate() {
        Map<String, GeoLocation> now = new LinkedHashMap<>();
        for (Map.Entry<String, GeoLocation> e : stored.entrySet()) {
            if (distanceKm(center, e.getValue()) <= radius) {
                now.put(e.getKey(), e.getValue());
            }
        }
        Map<String, GeoLocation> before = inside;
        inside = now;
        List<GeoQueryEventListener> targets = new ArrayList<>(listeners);
        for (String key : before.keySet()) {
            if (!now.containsKey(key)) {
                for (GeoQueryEventListener l : targets) {
                    l.onKeyExited(key);
                }
            }
        }
        for (Map.Entry<String, GeoLocation> e : now.entrySet()) {
            GeoLocation old = before.get(e.getKey());
            for (GeoQueryEventListener l : targets) {
                if (old == null) {
                    l.onKeyEntered(e.getKey(), e.getValue());
                } else if (old.latitude != e.getValue().latitude || old.longitude != e.getValue().longitude) {
                    l.onKeyMoved(e.getKey(), e.getValue());
                }
            }
        }
        if (readyPending) {
            readyPending = false;
            for (GeoQueryEventListener l : targets) {
                l.onGeoQueryReady();
            }
        }
    }

    private static double distanceKm(GeoLocation a, GeoLocation b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private final class DataListener implements ValueEventListener {

        @Override
        public void onDataChange(DataSnapshot snapshot) {
            synchronized (GeoQuery.this) {
                if (dataListener != this) {
                    return;
                }
                Map<String, GeoLocation> locations = new LinkedHashMap<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    Object l = child.getValue() instanceof Map ? ((Map<?, ?>) child.getValue()).get("l") : null;
                    if (l instanceof List && ((List<?>) l).size() == 2) {
                        List<?> latLng = (List<?>) l;
                        locations.put(child.getKey(), new GeoLocation(((Number) latLng.get(0)).doubleValue(),
                                ((Number) latLng.get(1)).doubleValue()));
                    }
                }
                stored = locations;
                evaluate();
            }
        }

        @Override
        public void onCancelled(DatabaseError error) {
            synchronized (GeoQuery.this) {
                for (GeoQueryEventListener l : new ArrayList<>(listeners)) {
                    l.onGeoQueryError(error);
                }
            }
        }
    }
}
