package com.lanvoria.android.gocompanion.service;

import android.util.Log;

import com.lanvoria.android.gocompanion.data.Sighting;
import com.b.a.h;
import com.b.a.v;

class GeoQueryListener implements v {

    final SearchService service;
    GeoQueryListener(SearchService service) {
        this.service = service;
    }
    @Override
    public void a(final String key, final h location) {
        Log.d("SearchService", "onKeyEntered key "+key
                +" location "+location.a+" "+location.b);
        // A cached sighting is reused only if it has a place. Otherwise the spot is fetched
        // remotely, and SpotModelListener adds it.
        Sighting pokemon = service.realm.b(Sighting.class).a("id", key).c();
        if (pokemon != null && pokemon.getPlace() != null){
            service.addPokemonSpot(key, location, pokemon);
        } else {
            service.pokeSpotRef.a(key).a(new SpotModelListener(this, key, location));
        }
    }

    @Override
    public void a(String key) {
        // Removes the Pokemon for this key. The remaining callbacks do nothing.
        service.removeLocPokemon(key);
    }

    @Override
    public void b(String key, h location) {

    }

    @Override
    public void a() {

    }

    @Override
    public void a(com.google.firebase.database.c_2 error) {

    }
}
