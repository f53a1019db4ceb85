package com.lanvoria.android.gocompanion.service;

import android.text.TextUtils;
import android.util.Log;

import com.lanvoria.android.gocompanion.data.Place;
import com.lanvoria.android.gocompanion.data.Sighting;
import com.lanvoria.android.gocompanion.entity.ChatMessage;
import com.b.a.h;
import com.google.firebase.database.b_2;
import com.google.firebase.database.c_2;
import com.google.firebase.database.z;

/**
 * Builds a Sighting from a fetched spot record. Nothing is added unless the record has an itemId
 * matching a Place stored locally.
 */
class SpotModelListener implements z {

    final GeoQueryListener listener;
    final String key;
    final h location;

    SpotModelListener(GeoQueryListener listener, String key, h location) {
        this.listener = listener;
        this.key = key;
        this.location = location;
    }

    @Override
    public void a(b_2 dataSnapshot) {
        ChatMessage spotModel = dataSnapshot.a(ChatMessage.class);
        Log.d("SearchService", "onKeyEntered PokeSpotModel spotModel "+spotModel
                +" spotModel.itemId "+(spotModel != null ? spotModel.itemId : null)
                +" spotmodel.time "+(spotModel != null ? spotModel.time : null));
        if (spotModel != null && !TextUtils.isEmpty(spotModel.itemId)) {
            Log.d("SearchService", "onKeyEntered Pokemon spotModel.itemId "+spotModel.itemId);

            Place place = listener.service.realm
                    .b(Place.class).a("id", spotModel.itemId).c();
            if (place != null) {
                Log.d("SearchService", "onKeyEntered Pokemon key "+key);
                Sighting pokemon = new Sighting();
                pokemon.setName(key);
                pokemon.setPlace(place);
                // Optional fields are copied only when present, so missing values keep the
                // Sighting defaults. A non-null email replaces the key as the name.
                if (spotModel.time != null)
                    pokemon.setTimestamp(spotModel.time.longValue());
                if (spotModel.up != null)
                    pokemon.setVotes(spotModel.up.intValue());
                if (spotModel.down != null)
                    pokemon.setUpvotes(spotModel.down.intValue());
                if (!TextUtils.isEmpty(spotModel.message))
                    pokemon.setDescription(spotModel.message);
                if (spotModel.email != null)
                    pokemon.setName(spotModel.email);
                // The spot is added to the service before the copy transaction is queued. The user
                // lookup starts only when pId is non-empty.
                listener.service.addPokemonSpot(key, location, pokemon);
                listener.service.realm.a(new CopyPokemonTransaction(this, pokemon));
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
     * Errors are ignored, so a failed fetch adds nothing.
     */
    @Override
    public void a(c_2 databaseError) {

    }
}
