// Stand-in for Google Play services' com.google.android.gms.location.LocationServices: the
// location API to build a GoogleApiClient with, the fused location provider and the settings
// check, both handing on to the host's LocationManager (see FusedLocationProviderApi, SettingsApi).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>();

    private static final HostFusedLocationProvider HOST = new HostFusedLocationProvider();

    public static final FusedLocationProviderApi FusedLocationApi = HOST;

    public static final SettingsApi SettingsApi = HOST;

    private LocationServices() {
    }
}
