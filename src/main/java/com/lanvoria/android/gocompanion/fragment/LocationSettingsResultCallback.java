/*
 * Acts on the answer to a location-settings check for PokeMapFragment: when the settings already
 * allow it, location updates start, and when the user can fix them, the system resolution dialog
 * opens.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

class LocationSettingsResultCallback implements com.google.android.gms.common.api.ResultCallback<LocationSettingsResult> {

    final PokeMapFragment fragment;

    LocationSettingsResultCallback(PokeMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                fragment.startLocationUpdates();
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // The outcome reaches the activity's onActivityResult with request code 3;
                    // location updates are not started from here on this path.
                    status.startResolutionForResult(fragment.getActivity(), 3);
                } catch (IntentSender.SendIntentException e) {
                    // Ignore the error.
                }
                break;
            // Any other status, such as settings that cannot be changed, does nothing.
            default:
                break;
        }
    }
}
