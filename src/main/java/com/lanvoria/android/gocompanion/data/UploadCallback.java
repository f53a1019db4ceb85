/*
 * GeoFire completion step of ReportUploader.reportSpot. On success it writes a pokeSpot record
 * under the GeoFire key, pushes a report entry under the user's profile that points at that key,
 * logs both keys to Realm through LogWriter, and then reports success. On failure it only passes
 * the error on.
 */
package com.lanvoria.android.gocompanion.data;

import com.lanvoria.android.gocompanion.auth.AuthManager;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;

class UploadCallback implements com.firebase.geofire.GeoFire.CompletionListener {
    final ReportUploader uploader;
    final Place spot;
    final ResultCallback callback;
    /**
     * The key reserved in reportSpot; GeoFire passes the same key to onComplete.
     */
    final String geoKey;

    UploadCallback(ReportUploader uploader, Place spot, ResultCallback callback, String geoKey) {
        this.uploader = uploader;
        this.spot = spot;
        this.callback = callback;
        this.geoKey = geoKey;
    }

    @Override
    public void onComplete(String key, com.google.firebase.database.DatabaseError databaseError) {
        if (databaseError == null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("itemId", this.spot.getId());
            // pId is added for SIGN_IN_GOOGLE and for type 3, but the email flag only for
            // SIGN_IN_GOOGLE; other types send just itemId and time.
            if (AuthManager.getInstance().getSignInType() == AuthManager.SIGN_IN_GOOGLE) {
                hashMap.put("pId", AppPreferences.getInstance().getPid());
                hashMap.put("email", false);
            } else if(AuthManager.getInstance().getSignInType() == 3) {
                hashMap.put("pId", AppPreferences.getInstance().getPid());
            }
            // ServerValue.TIMESTAMP is replaced with the server's clock time when Firebase stores
            // the value.
            hashMap.put("time", ServerValue.TIMESTAMP);
            // Neither this write nor the report write below is awaited; success is reported as
            // soon as both are issued.
            uploader.pokeSpotRef.child(key).setValue(hashMap);
            String newKey = uploader.reportRef.push().getKey();
            HashMap<String, Object> hashMap2 = new HashMap<>();
            hashMap2.put("id", key);
            uploader.reportRef.child(newKey).setValue(hashMap2);
            // The LogEntry gets the new report key as its pid and the GeoFire key as its key.
            uploader.realm.executeTransaction(new LogWriter(this, newKey, key));
            if (this.callback != null) {
                this.callback.onResult(this.geoKey, null);
                return;
            }
            return;
        }
        if (this.callback != null) {
            this.callback.onResult(this.geoKey, databaseError);
        }
    }
}
