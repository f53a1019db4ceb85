/*
 * Debounced click handler that ChatLayer_ViewBinding attaches to the close view; an accepted click
 * calls ChatLayer.onCloseChat, which hands closing to the owner.
 */
package com.lanvoria.android.gocompanion.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {

    final ChatLayer_ViewBinding binding;
    final ChatLayer layer;

    CloseClickListener(ChatLayer_ViewBinding binding, ChatLayer layer) {
        this.binding = binding;
        this.layer = layer;
    }

    @Override
    public void doClick(View view) {
        this.layer.onCloseChat();
    }
}
