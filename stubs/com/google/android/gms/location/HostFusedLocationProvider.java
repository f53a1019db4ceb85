// Not a Play services class: the stand-in behind LocationServices.FusedLocationApi and
// LocationServices.SettingsApi, handing on to the host's android LocationManager (see
// FusedLocationProviderApi and SettingsApi for what each call does).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class HostFusedLocationProvider implements FusedLocationProviderApi, SettingsApi {

    /** What each app-side receiver (LocationListener or PendingIntent) is registered under. */
    private final Map<Object, Registration> registrations = new HashMap<>();

    private static final class Registration {
        final LocationManager locationManager;
        final android.location.LocationListener hostListener;

        Registration(LocationManager locationManager, android.location.LocationListener hostListener) {
            this.locationManager = locationManager;
            this.hostListener = hostListener;
        }
    }

    /**
     * Only the client's Context is used. None of these calls checks that the client is connected,
     * unlike the Play services ones, which fail on a client that is not connected.
     */
    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager lm = locationManager(client);
        Location newest = null;
        for (String provider : lm.getAllProviders()) {
            Location location = lm.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    @Override
    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
            final LocationListener listener) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        register(client, listener, new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }
        }, looper);
        return PendingResults.immediatePendingResult(new Status(0));
    }

    @Override
    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
            final PendingIntent callbackIntent) {
        final Context context = client.getContext();
        register(client, callbackIntent, new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Only the LocationResult extra is filled in, one location per send. Intents from
                // Play services also carry the bare Location under
                // FusedLocationProviderApi.KEY_LOCATION_CHANGED, a key this stub does not define.
                Intent fillIn = new Intent().putExtra(LocationResult.EXTRA_LOCATION_RESULT,
                        LocationResult.create(Collections.singletonList(location)));
                try {
                    callbackIntent.send(context, 0, fillIn);
                } catch (PendingIntent.CanceledException e) {
                    unregister(callbackIntent);
                }
            }
        }, Looper.getMainLooper());
        return PendingResults.immediatePendingResult(new Status(0));
    }

    @Override
    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        unregister(listener);
        return PendingResults.immediatePendingResult(new Status(0));
    }

    @Override
    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, PendingIntent callbackIntent) {
        unregister(callbackIntent);
        return PendingResults.immediatePendingResult(new Status(0));
    }

    @Override
    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
            LocationSettingsRequest locationSettingsRequest) {
        return PendingResults.immediatePendingResult(
                new LocationSettingsResult(new Status(LocationSettingsStatusCodes.SUCCESS)));
    }

    /** A new request for the same receiver replaces its earlier one, as in the real API. */
    private void register(GoogleApiClient client, Object receiver,
            android.location.LocationListener hostListener, Looper looper) {
        unregister(receiver);
        LocationManager lm = locationManager(client);
        lm.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0L, 0f, hostListener, looper);
        synchronized (registrations) {
            registrations.put(receiver, new Registration(lm, hostListener));
        }
    }

    private void unregister(Object receiver) {
        Registration registration;
        synchronized (registrations) {
            registration = registrations.remove(receiver);
        }
        if (registration != null) {
            registration.locationManager.removeUpdates(registration.hostListener);
        }
    }
}
