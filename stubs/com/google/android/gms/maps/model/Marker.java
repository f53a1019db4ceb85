// Stand-in for Google Maps' Marker (play-services-maps, not served here): a marker kept on a
// GoogleMap stand-in until removed. Test hook (not in the real API): getIcon().
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> shownOn;
    private final LatLng position;
    private final String title;
    private BitmapDescriptor icon;
    private Object tag;

    /**
     * Made by GoogleMap.addMarker, which passes the list of markers it shows.
     */
    public Marker(List<Marker> shownOn, MarkerOptions options) {
        this.shownOn = shownOn;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
    }

    public void remove() {
        shownOn.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Test hook: the icon given last, or null for the default marker. */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
