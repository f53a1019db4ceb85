// Stand-in for Google Play services' com.google.android.gms.location.LocationRequest: how often
// and how accurately fused location updates are wanted. The stand-in hands on every location the
// host reports (see FusedLocationProviderApi), so what is asked for here is not kept.
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }
}
