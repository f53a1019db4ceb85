package com.lanvoria.android.gocompanion.view;

import android.view.View;

import butterknife.a.a_2;

/**
 * Sends clicks on layout_pokemon to ChatLayer.addPokemon, which opens the picker grid.
 */
class PokemonClickListener extends a_2 {

    final ChatLayer_ViewBinding binding;
    final ChatLayer layer;

    PokemonClickListener(ChatLayer_ViewBinding binding, ChatLayer layer) {
        this.binding = binding;
        this.layer = layer;
    }

    @Override
    public void a (View view) {
        // Swaps the stats content for the selection grid and back button.
        this.layer.addPokemon();
    }
}
