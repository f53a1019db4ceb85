package com.lanvoria.android.gocompanion.view;

import android.view.View;

import butterknife.a.a_2;

/**
 * Sends clicks on button_back to ChatLayer.onBack, leaving the picker grid.
 */
class BackClickListener extends a_2 {

    final ChatLayer_ViewBinding binding;
    final ChatLayer layer;

    BackClickListener(ChatLayer_ViewBinding binding, ChatLayer layer) {
        this.binding = binding;
        this.layer = layer;
    }

    @Override
    public void a (View view) {
        // Goes back from the picker grid to the stats content.
        this.layer.onBack();
    }
}
