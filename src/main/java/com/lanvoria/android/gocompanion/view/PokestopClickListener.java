/*
 * Debounced click handler that ChatLayer_ViewBinding attaches to layout_pokestop; an accepted
 * click calls ChatLayer.addPokestop, which posts its own fixed Label event.
 */
package com.lanvoria.android.gocompanion.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PokestopClickListener extends DebouncingOnClickListener {

    final ChatLayer_ViewBinding binding;
    final ChatLayer layer;

    PokestopClickListener(ChatLayer_ViewBinding binding, ChatLayer layer) {
        this.binding = binding;
        this.layer = layer;
    }

    @Override
    public void doClick(View view) {
        this.layer.addPokestop();
    }
}
