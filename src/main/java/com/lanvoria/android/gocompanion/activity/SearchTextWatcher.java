/*
 * Refilters the places on every text change with a case-insensitive substring match on name,
 * sorted by name. Each change replaces the activity's results and sets a new adapter on the list.
 * Example: typing "ch" keeps names containing "ch", "CH" or "Ch".
 */
package com.lanvoria.android.gocompanion.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvoria.android.gocompanion.adapter.PokemonSearchAdapter;
import com.lanvoria.android.gocompanion.data.Place;

import io.realm.Case;

class SearchTextWatcher implements TextWatcher {

    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Queries Realm again from scratch on each keystroke, using the full current text.
        activity.pokemonResults = activity.realm.where(Place.class)
                .contains("name", s.toString(), Case.INSENSITIVE)
                .findAll().sort("name");
        activity.pokemonAdapter = new PokemonSearchAdapter(activity, activity.pokemonResults);
        activity.listAutoComplete.setAdapter(activity.pokemonAdapter);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
