/*
 * Returns the id of the clicked search row's place to the search activity. It reads the item at
 * the holder's current layout position through the adapter's data collection, and does nothing
 * when the adapter holds no activity.
 */
package com.lanvoria.android.gocompanion.adapter;

import android.view.View;

class PokemonClickListener implements View.OnClickListener {

    final PokemonSearchAdapter.SelectionViewHolder holder;
    final PokemonSearchAdapter adapter;

    PokemonClickListener(PokemonSearchAdapter.SelectionViewHolder holder,
                         PokemonSearchAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        String pokemonId = holder.adapter
                .getData()
                .get(holder.getLayoutPosition())
                .getId();
        if (holder.adapter.activity != null) {
            holder.adapter.activity.returnPokemonId(pokemonId);
        }
    }
}
