/*
 * Debounced click handler that ChatLayer_ViewBinding attaches to button_refresh; an accepted click
 * calls ChatLayer.onRefresh, which posts a Token and may show a timed status.
 */
package com.lanvoria.android.gocompanion.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefreshClickListener extends DebouncingOnClickListener {

    final ChatLayer_ViewBinding binding;
    final ChatLayer layer;

    RefreshClickListener(ChatLayer_ViewBinding binding, ChatLayer layer) {
        this.binding = binding;
        this.layer = layer;
    }

    @Override
    public void doClick(View view) {
        this.layer.onRefresh();
    }
}
