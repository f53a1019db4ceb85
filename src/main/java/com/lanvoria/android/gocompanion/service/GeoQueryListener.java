/*
 * Reacts to GeoFire query events for the search service: keys entering the area become map spots,
 * and keys leaving are removed. An entering key is served from the local Realm cache when
 * possible. Otherwise it is fetched once from the spot reference through SpotModelListener. Moves,
 * readiness and errors are ignored.
 */
package com.lanvoria.android.gocompanion.service;

import android.util.Log;

import com.lanvoria.android.gocompanion.data.Sighting;
import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.GeoQueryEventListener;

class GeoQueryListener implements GeoQueryEventListener {

    final SearchService service;
    GeoQueryListener(SearchService service) {
        this.service = service;
    }
    @Override
    public void onKeyEntered(final String key, final GeoLocation location) {
        Log.d("SearchService", "onKeyEntered key "+key
                +" location "+location.latitude+" "+location.longitude);
        Sighting pokemon = service.realm.where(Sighting.class).equalTo("id", key).findFirst();
        // A cached Sighting without a Place is treated like a cache miss and fetched again.
        if (pokemon != null && pokemon.getPlace() != null){
            service.addPokemonSpot(key, location, pokemon);
        } else {
            service.pokeSpotRef.child(key).addListenerForSingleValueEvent(new SpotModelListener(this, key, location));
        }
    }

    @Override
    public void onKeyExited(String key) {
        service.removeLocPokemon(key);
    }

    @Override
    public void onKeyMoved(String key, GeoLocation location) {

    }

    @Override
    public void onGeoQueryReady() {

    }

    @Override
    public void onGeoQueryError(com.google.firebase.database.DatabaseError error) {

    }
}
