package com.lanvoria.android.gocompanion.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import com.lanvoria.android.gocompanion.data.Category;
import com.lanvoria.android.gocompanion.data.Sighting;
import com.lanvoria.android.gocompanion.data.Spot;
import com.lanvoria.android.gocompanion.model.Measurement;
import com.lanvoria.android.gocompanion.model.PokemonRecord;
import com.lanvoria.android.gocompanion.model.TitleHolder;

import io.realm.Realm;

/**
 * Mirrors "locPokemon" entries near the current location into the local Realm. Searches run on a
 * dedicated handler thread.
 */
public class SearchService extends Service {

    com.google.firebase.database.e pokeSpotRef;
    com.google.firebase.database.k database;
    private com.google.firebase.database.e userRef;
    private com.google.firebase.database.e locPokemonRef;
    private com.b.a.c_2 geoFire;
    private com.b.a.i geoQuery;
    Location currentLocation;
    Realm realm;
    private HandlerThread handlerThread;
    private Handler handler;

    private void initFirebase() {
        database = com.google.firebase.database.k.a();
        locPokemonRef = database.a("locPokemon");
        pokeSpotRef = database.a("pokeSpot");
        userRef = database.a("user");
        geoFire = new com.b.a.c_2(locPokemonRef);
        realm = Realm.n();
    }

    @org.greenrobot.eventbus.m()
    public void onChangeLocation(Measurement event) {
        if (geoQuery != null && event != null && event.position != null) {
            geoQuery.a(event.position);
            geoQuery.a(event.distance);
        }
    }

    public void queryNearby() {
        if(currentLocation!=null) {

            geoQuery = geoFire.a(new com.b.a.h(currentLocation.getLatitude(), currentLocation.getLongitude()), 1.0);
            geoQuery.a(new GeoQueryListener(this));
        }
    }

    /**
     * Uses the Category cached in Realm for pokemonId when there is one. Otherwise it looks it up
     * under "user" and UserProfileListener continues with key.
     */
    private void lookupPokemon(final String key, final String pokemonId) {
        Category category = realm.b(Category.class).a("pId", pokemonId).c();
        if (category != null) {
            storeSpot(key, category);
        } else {
            userRef.a(pokemonId).a(new UserProfileListener(this, key));
        }
    }

    /**
     * Deletes locally first, then posts a TitleHolder with the same id.
     */
    final void removeLocPokemon(String id) {
        realm.a(new DeleteSpotTransaction(this, id));
        org.greenrobot.eventbus.c_2.a().c(new TitleHolder(id));
    }

    /**
     * location.a and location.b are used as latitude and longitude, matching how com.b.a.h is
     * built from (lat, lng).
     */
    final void addPokemonSpot(String pokemonId, com.b.a.h location, Sighting spot) {
        Spot pokeSpot = new Spot();
        pokeSpot.setName(pokemonId);
        pokeSpot.setLat(location.a);
        pokeSpot.setLng(location.b);
        pokeSpot.setPlace(spot.getPlace());
        realm.a(new SaveSpotTransaction(this, pokeSpot));
        org.greenrobot.eventbus.c_2.a().c(new PokemonRecord(pokemonId, location, spot.getPlace()));

    }

    private void storeSpot(String title, Category category) {
        realm.a(new AttachUserTransaction(this, category, title));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Only intents carrying CURRENT_LOCATION start a search. A null intent from a START_STICKY
     * restart is ignored.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getParcelableExtra("CURRENT_LOCATION") != null) {
            currentLocation = intent.getParcelableExtra("CURRENT_LOCATION");
            handler.post(new SearchRunnable(this));
        }

        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handlerThread = new HandlerThread("SearchService");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handler = new Handler(looper);
        initFirebase();
        org.greenrobot.eventbus.c_2.a().a(this);
    }

    @Override
    public void onDestroy() {

        if (geoQuery != null) {
            geoQuery.a();
        }
        org.greenrobot.eventbus.c_2.a().b(this);
        if (realm != null && !realm.a()) {
            realm.close();
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }
        super.onDestroy();
    }

}
