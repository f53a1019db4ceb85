/*
 * Starts a place report. It looks up the Place in the local Realm, reserves a new key under
 * pokeSpot and stores the given location for that key through GeoFire under locPokemon. The
 * remaining writes, the pokeSpot record, the user's report entry and the local log, happen in
 * UploadCallback once GeoFire finishes, using this object's realm, pokeSpotRef and reportRef.
 */
package com.lanvoria.android.gocompanion.data;

import android.text.TextUtils;

import io.realm.Realm;

public class ReportUploader {

    /**
     * Default Realm opened in the constructor; UploadCallback also writes its log through it.
     */
    Realm realm;
    private com.google.firebase.auth.FirebaseUser user;
    private com.google.firebase.database.FirebaseDatabase database;
    private com.firebase.geofire.GeoFire geoFire;
    com.google.firebase.database.DatabaseReference pokeSpotRef;
    private com.google.firebase.database.DatabaseReference locPokemonRef;
    com.google.firebase.database.DatabaseReference reportRef;
    /**
     * reportRef points at profile/<user.getUid()>/report, so each user has a separate report list.
     */
    public ReportUploader(com.google.firebase.auth.FirebaseUser user) {
        this.user = user;
        this.database = com.google.firebase.database.FirebaseDatabase.getInstance();
        this.realm = Realm.getDefaultInstance();
        this.pokeSpotRef = this.database.getReference("pokeSpot");
        this.locPokemonRef = this.database.getReference("locPokemon");
        this.reportRef = this.database.getReference("profile").child(this.user.getUid()).child("report");
        // GeoFire stores its location entries under the locPokemon reference.
        this.geoFire = new com.firebase.geofire.GeoFire(this.locPokemonRef);
    }

    public void reportSpot(String placeId, com.firebase.geofire.GeoLocation location, ResultCallback resultCallback) {
        // An empty id, a null location or an unknown place returns without uploading anything, and
        // the callback is then never called.
        if (!TextUtils.isEmpty(placeId) && location != null) {
            Place spot = this.realm.where(Place.class).equalTo("id", placeId).findFirst();
            if (spot != null) {
                // push() only generates a new unique key on the device; nothing is written under
                // pokeSpot until UploadCallback runs.
                String key = this.pokeSpotRef.push().getKey();
                this.geoFire.setLocation(key, location,
                        new UploadCallback(this, spot, resultCallback, key));
            }
        }
    }
}
