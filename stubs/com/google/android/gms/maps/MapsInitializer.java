// Stand-in for Google Maps' MapsInitializer (play-services-maps, not served here): there is no
// maps service to load, so initialising always succeeds.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /** Returns 0, Play services' ConnectionResult.SUCCESS. */
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
