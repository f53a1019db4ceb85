/*
 * Background service that keeps a GeoFire query of nearby entries under the Firebase "locPokemon"
 * node and mirrors results into Realm. onStartCommand takes a CURRENT_LOCATION extra and posts
 * SearchRunnable to a private handler thread. Measurement events move and resize an existing
 * query. Its package-private helpers write to Realm through transactions and post EventBus events
 * about the changes.
 */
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

public class SearchService extends Service {

    com.google.firebase.database.DatabaseReference pokeSpotRef;
    com.google.firebase.database.FirebaseDatabase database;
    private com.google.firebase.database.DatabaseReference userRef;
    private com.google.firebase.database.DatabaseReference locPokemonRef;
    /**
     * Indexes positions stored under locPokemonRef. geoQuery holds the single active query, which
     * queryNearby replaces.
     */
    private com.firebase.geofire.GeoFire geoFire;
    private com.firebase.geofire.GeoQuery geoQuery;
    Location currentLocation;
    Realm realm;
    private HandlerThread handlerThread;
    private Handler handler;

    /**
     * realm is opened on the thread that runs onCreate, and Realm instances are confined to the
     * thread that opened them.
     */
    private void initFirebase() {
        database = com.google.firebase.database.FirebaseDatabase.getInstance();
        locPokemonRef = database.getReference("locPokemon");
        pokeSpotRef = database.getReference("pokeSpot");
        userRef = database.getReference("user");
        geoFire = new com.firebase.geofire.GeoFire(locPokemonRef);
        realm = Realm.getDefaultInstance();
    }

    /**
     * Ignored until queryNearby has created a query, and also when the event or its position is
     * null. event.distance becomes the radius, which GeoFire measures in kilometres.
     */
    @org.greenrobot.eventbus.Subscribe()
    public void onChangeLocation(Measurement event) {
        if (geoQuery != null && event != null && event.position != null) {
            geoQuery.setCenter(event.position);
            geoQuery.setRadius(event.distance);
        }
    }

    /**
     * Queries a 1.0 km radius around currentLocation; with no location yet it does nothing.
     */
    public void queryNearby() {
        if(currentLocation!=null) {
            // A later start replaces the query, so the previous one stops reporting first.
            if (geoQuery != null) {
                geoQuery.removeAllListeners();
            }
            geoQuery = geoFire.queryAtLocation(new com.firebase.geofire.GeoLocation(currentLocation.getLatitude(), currentLocation.getLongitude()), 1.0);
            geoQuery.addGeoQueryEventListener(new GeoQueryListener(this));
        }
    }

    /**
     * Uses the Category cached in Realm for profileId when there is one. Otherwise it looks it up
     * under "user" and UserProfileListener continues with key.
     */
    void lookupPokemon(final String key, final String profileId) {
        // Looks up the cached Category by its "pId" field, matched against profileId.
        Category category = realm.where(Category.class).equalTo("pId", profileId).findFirst();
        if (category != null) {
            storeSpot(key, category);
        } else {
            userRef.child(profileId).addListenerForSingleValueEvent(new UserProfileListener(this, key));
        }
    }

    /**
     * Deletes the spot with this id through DeleteSpotTransaction and then posts a TitleHolder
     * event carrying the same id.
     */
    final void removeLocPokemon(String id) {
        realm.executeTransaction(new DeleteSpotTransaction(this, id));
        org.greenrobot.eventbus.EventBus.getDefault().post(new TitleHolder(id));
    }

    /**
     * location.latitude and location.longitude become the Spot's lat and lng, matching how
     * GeoLocation is built from (lat, lng).
     */
    final void addPokemonSpot(String pokemonId, com.firebase.geofire.GeoLocation location, Sighting spot) {
        Spot pokeSpot = new Spot();
        pokeSpot.setName(pokemonId);
        pokeSpot.setLat(location.latitude);
        pokeSpot.setLng(location.longitude);
        pokeSpot.setPlace(spot.getPlace());
        // executeTransaction runs synchronously, so the spot is in Realm before the PokemonRecord
        // event goes out.
        realm.executeTransaction(new SaveSpotTransaction(this, pokeSpot));
        org.greenrobot.eventbus.EventBus.getDefault().post(new PokemonRecord(pokemonId, location, spot.getPlace()));

    }

    /**
     * Runs AttachUserTransaction, which is given category and key.
     */
    void storeSpot(String key, Category category) {
        realm.executeTransaction(new AttachUserTransaction(this, category, key));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Nothing is searched without a CURRENT_LOCATION extra, and that includes the null intent of a
     * sticky restart. START_STICKY asks the system to recreate the service after it is killed.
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
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {

        // The query's listeners are detached before realm is closed below.
        if (geoQuery != null) {
            geoQuery.removeAllListeners();
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (realm != null && !realm.isInTransaction()) {
            realm.close();
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }
        super.onDestroy();
    }

}
