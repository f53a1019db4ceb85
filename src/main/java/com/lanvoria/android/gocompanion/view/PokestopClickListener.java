package com.lanvoria.android.gocompanion.view;

import android.view.View;

import butterknife.a.a_2;

/**
 * Sends clicks on layout_pokestop to ChatLayer.addPokestop, which posts Label "po_0".
 */
class PokestopClickListener extends a_2 {

    final ChatLayer_ViewBinding binding;
    final ChatLayer layer;

    PokestopClickListener(ChatLayer_ViewBinding binding, ChatLayer layer) {
        this.binding = binding;
        this.layer = layer;
    }

    @Override
    public void a (View view) {
        // Posts the fixed label; the layer stays open.
        this.layer.addPokestop();
    }
}
