/*
 * Receives the location PendingIntents that FitService registers and handles them one at a time on
 * the IntentService worker thread. The last accepted position is kept in AppPreferences rather
 * than in a field, so it is still there for later intents even if this service instance ends
 * between them.
 */
package com.lanvoria.android.gocompanion.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.data.FitSessionPrefs;

import com.google.android.gms.location.LocationResult;

import io.realm.Realm;

/**
 * Saves location fixes to Realm while sessionRecord has a session id, keeping only the fixes
 * accepted by updateLocationIfMoved.
 */
public class TrackLocationService extends IntentService {
    /**
     * Only its session id is read, as the condition for saving fixes.
     */
    FitSessionPrefs sessionRecord;
    private AppPreferences locationStore;

    public TrackLocationService() {
        super("TrackLocationService");
    }

    /**
     * Remembers the location if it is accurate enough and either no previous location is known
     * or it is more than 10 meters away from the previous one. Returns whether it was remembered.
     */
    private boolean updateLocationIfMoved(Location newLocation) {
        boolean isStored = false;
        // A fix with no accuracy or with an accuracy radius over 20 m is rejected: 25 fails and 15
        // passes.
        if (newLocation.hasAccuracy() && newLocation.getAccuracy() <= 20) {
            if (locationStore == null || locationStore.getPreviousLat() == -999.0
                    || locationStore.getPreviousLng() == -999.0) {
                locationStore.setPreviousLat(newLocation.getLatitude());
                locationStore.setPreviousLng(newLocation.getLongitude());
                isStored = true;
            } else {
                Location previousLocation = new Location("");
                previousLocation.setLatitude(locationStore.getPreviousLat());
                previousLocation.setLongitude(locationStore.getPreviousLng());
                float distance = previousLocation.distanceTo(newLocation);
                // A fix 8 m from the stored position is dropped and the stored position stays.
                // Slow drift therefore counts only once it is more than 10 m from the last
                // accepted point.
                if (distance > 10) {
                    locationStore.setPreviousLat(newLocation.getLatitude());
                    locationStore.setPreviousLng(newLocation.getLongitude());
                    isStored = true;
                }
            }
        }
        return isStored;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sessionRecord = new FitSessionPrefs(this);
        locationStore = AppPreferences.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Fixes are ignored unless the session id that FitService.saveSession writes is non-empty;
        // FitService clears it in onDestroy.
        if (!TextUtils.isEmpty(sessionRecord.getSessionId()) && intent != null) {
            if (LocationResult.hasResult(intent)) {
                // Only the newest location of a batched result is considered.
                Location newLocation = LocationResult.extractResult(intent).getLastLocation();
                if (newLocation != null) {
                    boolean isMoved = updateLocationIfMoved(newLocation);
                    if (isMoved) {
                        // A Realm instance is opened and closed for each accepted fix because this
                        // runs on the worker thread.
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransaction(new SaveLocationTransaction(this, newLocation));
                        realm.close();
                    }
                }
            }
        }
    }

}
