/*
 * Realm write that inserts or updates one Sighting built by SpotModelListener; the parent is held
 * only for its key in the log line.
 */
package com.lanvoria.android.gocompanion.service;

import android.util.Log;

import com.lanvoria.android.gocompanion.data.Sighting;
import io.realm.Realm;

class CopyPokemonTransaction implements Realm.Transaction {

    final SpotModelListener parent;
    final Sighting pokemon;

    CopyPokemonTransaction(
            SpotModelListener parent, Sighting pokemon) {
        this.parent = parent;
        this.pokemon = pokemon;
    }

    @Override
    public void execute(Realm realm) {
        Log.d("SearchService", "onKeyEntered poke copy key "+ parent.key);
        // The match is by primary key, so a repeated key overwrites the stored Sighting instead of
        // adding a second row.
        realm.copyToRealmOrUpdate(pokemon);
    }
}
