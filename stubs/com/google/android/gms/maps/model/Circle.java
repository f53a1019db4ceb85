// Stand-in for Google Maps' Circle (play-services-maps, not served here): a circle kept on a
// GoogleMap stand-in, with its centre, radius (metres), stroke and fill.
package com.google.android.gms.maps.model;

public final class Circle {

    private LatLng center;
    private double radius;
    private float strokeWidth = 10f;
    private int strokeColor = 0xff000000;
    private int fillColor;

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
        this.strokeWidth = width;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

}
