package com.lanvoria.android.gocompanion.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards a tap to the details activity's onDelete. The binding
 * passed in is stored but doClick does not use it.
 */
class FitDetailsDeleteClickListener extends DebouncingOnClickListener {

    final FitDetailsActivity_ViewBinding binding;
    final FitDetailsActivity activity;

    FitDetailsDeleteClickListener(FitDetailsActivity_ViewBinding binding, FitDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onDelete();
    }
}
