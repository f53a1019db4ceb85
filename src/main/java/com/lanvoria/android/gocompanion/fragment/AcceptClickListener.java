package com.lanvoria.android.gocompanion.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the accept button to the fragment's onAccept.
 */
class AcceptClickListener extends DebouncingOnClickListener {

    final PokeMapFragment_ViewBinding binding;

    final PokeMapFragment fragment;

    AcceptClickListener(PokeMapFragment_ViewBinding binding, PokeMapFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onAccept();
    }
}
