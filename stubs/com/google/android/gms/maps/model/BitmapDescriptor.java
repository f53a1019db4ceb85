// Stand-in for Google Maps' BitmapDescriptor (play-services-maps, not served here): the image of
// a marker icon. The placeholder map draws no markers, so the image is not kept.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
