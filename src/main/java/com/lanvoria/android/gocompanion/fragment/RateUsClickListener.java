package com.lanvoria.android.gocompanion.fragment;

import android.view.View;

/**
 * Forwards a click to the ChatFragment's rate.
 */
class RateUsClickListener extends butterknife.a.a_2 {

    final ChatFragment_ViewBinding binding;

    final ChatFragment fragment;

    RateUsClickListener(ChatFragment_ViewBinding binding, ChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View p0) {
        fragment.rate();
    }
}
