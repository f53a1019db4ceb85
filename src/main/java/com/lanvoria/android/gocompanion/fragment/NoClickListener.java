package com.lanvoria.android.gocompanion.fragment;

import android.view.View;

/**
 * Forwards a click to NotificationDialogFragment.onNo; built by
 * NotificationDialogFragment_ViewBinding.
 */
class NoClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NotificationDialogFragment_ViewBinding binding;

    final NotificationDialogFragment fragment;

    NoClickListener(NotificationDialogFragment_ViewBinding binding, NotificationDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Performs the desired action on clicking the view bound to this handler.
     *
     * @param view The view bound to this handler.
     */
    @Override
    public void doClick(View view) {
        fragment.onNo();
    }
}
