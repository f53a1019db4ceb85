package com.lanvoria.android.gocompanion.data;

import android.text.TextUtils;

import io.realm.z;

public class ReportUploader {

    z realm;
    private com.google.firebase.auth.o user;
    private com.google.firebase.database.k database;
    private com.b.a.c_2 geoFire;
    com.google.firebase.database.e pokeSpotRef;
    private com.google.firebase.database.e locPokemonRef;
    com.google.firebase.database.e reportRef;
    /**
     * reportRef points at profile/<user.a()>/report, so each user has a separate report list.
     */
    public ReportUploader(com.google.firebase.auth.o user) {
        this.user = user;
        this.database = com.google.firebase.database.k.a();
        this.realm = z.n();
        this.pokeSpotRef = this.database.a("pokeSpot");
        this.locPokemonRef = this.database.a("locPokemon");
        this.reportRef = this.database.a("profile").a(this.user.a()).a("report");
        this.geoFire = new com.b.a.c_2(this.locPokemonRef);
    }

    /**
     * Does nothing and never calls resultCallback when placeId is empty, location is null, or no
     * Place has that id.
     */
    public void reportSpot(String placeId, com.b.a.h location, ResultCallback resultCallback) {
        if (!TextUtils.isEmpty(placeId) && location != null) {
            Place spot = this.realm.b(Place.class).a("id", placeId).c();
            if (spot != null) {
                // This key names the geo entry and, through UploadCallback, the pokeSpot record.
                String key = this.pokeSpotRef.a().d();
                this.geoFire.a(key, location,
                        new UploadCallback(this, spot, resultCallback, key));
            }
        }
    }
}
