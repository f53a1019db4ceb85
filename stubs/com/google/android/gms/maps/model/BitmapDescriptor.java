// Stand-in for Google Maps' BitmapDescriptor (play-services-maps, not served here): the image of
// a marker icon. Test hook (not in the real API): getBitmap().
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Test hook: the bitmap this icon was made from. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
