// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderApi (the
// type of LocationServices.FusedLocationApi), handing on to the host's android LocationManager:
// - getLastLocation: the newest last known location of any of its providers, or null;
// - requestLocationUpdates: registers with it (passive provider, so every location the host
//   reports, whichever provider, is delivered; no minimum time or distance) until
//   removeLocationUpdates. A LocationListener gets onLocationChanged on the calling thread's looper
//   (main looper if it has none); a PendingIntent is sent with a LocationResult extra
//   (LocationResult.hasResult / extractResult read it).
// Under Robolectric: ShadowLocationManager.setLastKnownLocation / simulateLocation.
// As with the real API, the caller needs a location permission (the LocationManager may check it).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface FusedLocationProviderApi {

    Location getLastLocation(GoogleApiClient client);

    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
            LocationListener listener);

    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
            PendingIntent callbackIntent);

    PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener);

    PendingResult<Status> removeLocationUpdates(GoogleApiClient client, PendingIntent callbackIntent);
}
