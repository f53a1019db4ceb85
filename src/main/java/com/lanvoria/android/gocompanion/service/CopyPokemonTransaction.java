package com.lanvoria.android.gocompanion.service;

import android.util.Log;

import com.lanvoria.android.gocompanion.data.Sighting;
import io.realm.ag;
import io.realm.z;

/**
 * Transaction body that hands the Sighting built by SpotModelListener to the realm. The key is
 * used only for logging.
 */
class CopyPokemonTransaction implements ag {

    final SpotModelListener parent;
    final Sighting pokemon;

    CopyPokemonTransaction(
            SpotModelListener parent, Sighting pokemon) {
        this.parent = parent;
        this.pokemon = pokemon;
    }

    @Override
    public void a(z realm) {
        Log.d("SearchService", "onKeyEntered poke copy key "+ parent.key);
        realm.b(pokemon);
    }
}
