/*
 * Debounced click handler that ChatLayer_ViewBinding attaches to the back button; an accepted
 * click calls ChatLayer.onBack, which swaps the place grid back to the stats.
 */
package com.lanvoria.android.gocompanion.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {

    final ChatLayer_ViewBinding binding;
    final ChatLayer layer;

    BackClickListener(ChatLayer_ViewBinding binding, ChatLayer layer) {
        this.binding = binding;
        this.layer = layer;
    }

    @Override
    public void doClick(View view) {
        this.layer.onBack();
    }
}
