package com.lanvoria.android.gocompanion.view;

import android.view.View;

import butterknife.a.a_2;

/**
 * Sends clicks on top_bar_title to openApp, the same action as the open-app button.
 */
class TitleClickListener extends a_2 {

    final ChatLayer_ViewBinding binding;
    final ChatLayer layer;

    TitleClickListener(ChatLayer_ViewBinding binding, ChatLayer layer) {
        this.binding = binding;
        this.layer = layer;
    }

    @Override
    public void a (View view) {
        // Same action as the open-app button.
        this.layer.openApp();
    }
}
