// Stand-in for Google Maps' MarkerOptions (play-services-maps, not served here).
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    LatLng position;
    String title;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** The placeholder map takes no gestures, so a marker is never dragged. */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }
}
