// Stand-in for Google Maps' Polyline (play-services-maps, not served here): a line kept on a
// GoogleMap stand-in, with its points.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private List<LatLng> points;

    /**
     * Made by GoogleMap.addPolyline.
     */
    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }
}
