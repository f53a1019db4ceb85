/*
 * Watches a bottom sheet's state and calls dismiss on the sheet it holds once that state turns
 * hidden.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

/**
 * Dismisses the spot sheet once it is swiped out of sight.
 */
class BottomSheetHideListener extends BottomSheetBehavior.BottomSheetCallback {

    final PokeSpotBottomSheet sheet;

    BottomSheetHideListener(PokeSpotBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Any other state, such as dragging or collapsed, leaves the sheet open.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            sheet.dismiss();
        }
    }

    /**
     * Slide progress is ignored; only the final state matters here.
     */
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
