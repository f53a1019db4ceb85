package com.lanvoria.android.gocompanion.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the report button to the fragment's onReport.
 */
class ReportClickListener extends DebouncingOnClickListener {

    final PokeMapFragment_ViewBinding binding;

    final PokeMapFragment fragment;

    ReportClickListener(PokeMapFragment_ViewBinding binding, PokeMapFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onReport();
    }
}
