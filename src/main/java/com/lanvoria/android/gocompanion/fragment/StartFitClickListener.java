/*
 * Routes a click on the view it is set on to PokeMapFragment's onStartFit, using ButterKnife's
 * debouncing base so several quick taps produce one call.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the start-fit button to the fragment's onStartFit.
 */
class StartFitClickListener extends DebouncingOnClickListener {

    final PokeMapFragment_ViewBinding binding;

    final PokeMapFragment fragment;

    StartFitClickListener(PokeMapFragment_ViewBinding binding, PokeMapFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onStartFit();
    }
}
