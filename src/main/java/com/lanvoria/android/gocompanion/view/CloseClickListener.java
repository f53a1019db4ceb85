package com.lanvoria.android.gocompanion.view;

import android.view.View;

import butterknife.a.a_2;

/**
 * Sends clicks on the close view to ChatLayer.onCloseChat, which calls closeListener.
 */
class CloseClickListener extends a_2 {

    final ChatLayer_ViewBinding binding;
    final ChatLayer layer;

    CloseClickListener(ChatLayer_ViewBinding binding, ChatLayer layer) {
        this.binding = binding;
        this.layer = layer;
    }

    @Override
    public void a (View view) {
        // Passes the click on to closeListener.onDone.
        this.layer.onCloseChat();
    }
}
