/*
 * Routes a click on the view it is set on to PokeMapFragment's onCancelSearch.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the cancel-search image to the fragment's onCancelSearch.
 */
class CancelSearchClickListener extends DebouncingOnClickListener {

    final PokeMapFragment_ViewBinding binding;

    final PokeMapFragment fragment;

    CancelSearchClickListener(PokeMapFragment_ViewBinding binding, PokeMapFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The base class is ButterKnife's debouncing listener, so taps that arrive in quick succession
     * lead to a single call.
     */
    @Override
    public void doClick(View view) {
        fragment.onCancelSearch();
    }
}
