package com.lanvoria.android.gocompanion.view;

import android.view.View;

import butterknife.a.a_2;

/**
 * Sends clicks on button_open_app to ChatLayer.openApp, which closes the layer first.
 */
class OpenAppClickListener extends a_2 {

    final ChatLayer_ViewBinding binding;
    final ChatLayer layer;

    OpenAppClickListener(ChatLayer_ViewBinding binding, ChatLayer layer) {
        this.binding = binding;
        this.layer = layer;
    }

    @Override
    public void a (View view) {
        // Closes the layer through its listener, then starts MainActivity.
        this.layer.openApp();
    }
}
