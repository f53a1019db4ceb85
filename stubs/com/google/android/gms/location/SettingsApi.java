// Stand-in for Google Play services' com.google.android.gms.location.SettingsApi (the type of
// LocationServices.SettingsApi). checkLocationSettings answers SUCCESS: the host needs no settings
// changed for the stand-in to hand on its locations.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface SettingsApi {

    PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
            LocationSettingsRequest locationSettingsRequest);
}
