/*
 * Debounced click handler that ChatLayer_ViewBinding attaches to the open-app button; an accepted
 * click calls ChatLayer.openApp, which closes the layer and starts MainActivity.
 */
package com.lanvoria.android.gocompanion.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenAppClickListener extends DebouncingOnClickListener {

    final ChatLayer_ViewBinding binding;
    final ChatLayer layer;

    OpenAppClickListener(ChatLayer_ViewBinding binding, ChatLayer layer) {
        this.binding = binding;
        this.layer = layer;
    }

    @Override
    public void doClick(View view) {
        this.layer.openApp();
    }
}
