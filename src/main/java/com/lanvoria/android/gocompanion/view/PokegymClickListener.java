/*
 * Debounced click handler that ChatLayer_ViewBinding attaches to layout_pokegym; an accepted click
 * calls ChatLayer.addPokegym, which posts its fixed Label event.
 */
package com.lanvoria.android.gocompanion.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PokegymClickListener extends DebouncingOnClickListener {

    final ChatLayer_ViewBinding binding;
    final ChatLayer layer;

    PokegymClickListener(ChatLayer_ViewBinding binding, ChatLayer layer) {
        this.binding = binding;
        this.layer = layer;
    }

    @Override
    public void doClick(View view) {
        this.layer.addPokegym();
    }
}
