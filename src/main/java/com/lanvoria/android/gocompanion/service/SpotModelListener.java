/*
 * Handles the one-time read of a spot record that GeoQueryListener fetches for a key missing from
 * the local cache. The snapshot is read as a ChatMessage, its itemId is matched to a local Place,
 * and a new Sighting is built from the optional fields. The Sighting is shown through
 * addPokemonSpot and saved with CopyPokemonTransaction. When the record names a pId, it is also
 * passed on to lookupPokemon. Records with no itemId or an unknown Place are only logged.
 */
package com.lanvoria.android.gocompanion.service;

import android.text.TextUtils;
import android.util.Log;

import com.lanvoria.android.gocompanion.data.Place;
import com.lanvoria.android.gocompanion.data.Sighting;
import com.lanvoria.android.gocompanion.entity.ChatMessage;
import com.firebase.geofire.GeoLocation;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class SpotModelListener implements ValueEventListener {

    final GeoQueryListener listener;
    final String key;
    final GeoLocation location;

    SpotModelListener(GeoQueryListener listener, String key, GeoLocation location) {
        this.listener = listener;
        this.key = key;
        this.location = location;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        ChatMessage spotModel = dataSnapshot.getValue(ChatMessage.class);
        Log.d("SearchService", "onKeyEntered PokeSpotModel spotModel "+spotModel
                +" spotModel.itemId "+(spotModel != null ? spotModel.itemId : null)
                +" spotmodel.time "+(spotModel != null ? spotModel.time : null));
        // A missing snapshot value and an empty itemId both end here without a spot, since no
        // Place can be looked up.
        if (spotModel != null && !TextUtils.isEmpty(spotModel.itemId)) {
            Log.d("SearchService", "onKeyEntered Pokemon spotModel.itemId "+spotModel.itemId);

            Place place = listener.service.realm
                    .where(Place.class).equalTo("id", spotModel.itemId).findFirst();
            // The Place must already be in the local Realm; this listener does not fetch it.
            if (place != null) {
                Log.d("SearchService", "onKeyEntered Pokemon key "+key);
                Sighting pokemon = new Sighting();
                pokemon.setName(key);
                pokemon.setPlace(place);
                // Optional fields are copied only when present, so missing values keep the
                // Sighting defaults. A non-null email sets the verified flag.
                if (spotModel.time != null)
                    pokemon.setTimestamp(spotModel.time.longValue());
                if (spotModel.up != null)
                    pokemon.setVotes(spotModel.up.intValue());
                if (spotModel.down != null)
                    pokemon.setUpvotes(spotModel.down.intValue());
                if (!TextUtils.isEmpty(spotModel.message))
                    pokemon.setDescription(spotModel.message);
                if (spotModel.email != null)
                    pokemon.setVerified(spotModel.email);
                // The spot is added before the Realm write, using the key and location from the
                // GeoFire event that started this read.
                listener.service.addPokemonSpot(key, location, pokemon);
                // executeTransaction runs synchronously on the service's Realm, so the Sighting is
                // stored before the lookupPokemon call below.
                listener.service.realm.executeTransaction(new CopyPokemonTransaction(this, pokemon));
                if (!TextUtils.isEmpty(spotModel.pId))
                    listener.service.lookupPokemon(key, spotModel.pId);
            } else {
                Log.d("SearchService", "onKeyEntered Pokemon null");
            }
        } else {
            Log.d("SearchService", "onKeyEntered Pokemon spotModel null");
        }
    }

    /**
     * Cancelled reads are ignored, so the key gets no spot until GeoFire reports it entering
     * again.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
