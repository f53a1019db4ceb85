package com.lanvoria.android.gocompanion.model;

import com.firebase.geofire.GeoLocation;
import com.lanvoria.android.gocompanion.data.Place;

/**
 * Event: the spot with this id, at location, showing pokemon, has come within the search area.
 */
public class PokemonRecord {
    public final String id;
    public final GeoLocation location;
    public final Place pokemon;

    public PokemonRecord(String id, GeoLocation location, Place pokemon) {
        this.id = id;
        this.location = location;
        this.pokemon = pokemon;
    }
}
