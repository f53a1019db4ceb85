// Stand-in for Google Maps' Polyline (play-services-maps, not served here): a line kept on a
// GoogleMap stand-in, with its points, width and colour.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private List<LatLng> points;
    private final float width;
    private final int color;
    private final boolean geodesic;

    /**
     * Made by GoogleMap.addPolyline.
     */
    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
        this.color = options.color;
        this.geodesic = options.geodesic;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

}
