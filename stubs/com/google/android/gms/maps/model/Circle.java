// Stand-in for Google Maps' Circle (play-services-maps, not served here): a circle kept on a
// GoogleMap stand-in, with its centre and radius (metres). The placeholder map draws nothing, so
// stroke and fill are not kept.
package com.google.android.gms.maps.model;

public final class Circle {

    private LatLng center;
    private double radius;

    /**
     * Made by GoogleMap.addCircle.
     */
    public Circle(CircleOptions options) {
        this.center = options.center;
        this.radius = options.radius;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public double getRadius() {
        return radius;
    }

    public void setStrokeWidth(float width) {
    }

    public void setStrokeColor(int color) {
    }

    public void setFillColor(int color) {
    }
}
