package com.lanvoria.android.gocompanion.model;

import com.firebase.geofire.GeoLocation;

/**
 * Event asking the nearby search to look around position within distance km.
 */
public class Measurement {
    public final GeoLocation position;
    public final double distance;

    public Measurement(GeoLocation position, double distance) {
        this.position = position;
        this.distance = distance;
    }
}
