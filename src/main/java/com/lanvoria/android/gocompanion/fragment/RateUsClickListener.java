/*
 * Sends a debounced tap on ChatFragment's rate-us view to ChatFragment.rate();
 * ChatFragment_ViewBinding creates it with itself and the fragment.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.view.View;

class RateUsClickListener extends butterknife.internal.DebouncingOnClickListener {

    final ChatFragment_ViewBinding binding;

    final ChatFragment fragment;

    RateUsClickListener(ChatFragment_ViewBinding binding, ChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.rate();
    }
}
