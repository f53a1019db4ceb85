/*
 * Debounced click handler that ChatLayer_ViewBinding attaches to layout_pokemon; an accepted click
 * calls ChatLayer.addPokemon, which swaps the stats for the place grid.
 */
package com.lanvoria.android.gocompanion.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PokemonClickListener extends DebouncingOnClickListener {

    final ChatLayer_ViewBinding binding;
    final ChatLayer layer;

    PokemonClickListener(ChatLayer_ViewBinding binding, ChatLayer layer) {
        this.binding = binding;
        this.layer = layer;
    }

    @Override
    public void doClick(View view) {
        this.layer.addPokemon();
    }
}
