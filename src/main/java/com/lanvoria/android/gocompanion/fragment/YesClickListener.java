package com.lanvoria.android.gocompanion.fragment;

import android.view.View;

/**
 * Forwards a click to NotificationDialogFragment.onYes; built by
 * NotificationDialogFragment_ViewBinding.
 */
class YesClickListener extends butterknife.internal.DebouncingOnClickListener {

    final NotificationDialogFragment_ViewBinding binding;

    final NotificationDialogFragment fragment;

    YesClickListener(NotificationDialogFragment_ViewBinding binding, NotificationDialogFragment fragment) {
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
        fragment.onYes();
    }
}
