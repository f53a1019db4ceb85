/*
 * Routes a tap on the close button to PokeSpotBottomSheet.onClose(), which dismisses the dialog;
 * PokeSpotBottomSheet_ViewBinding creates it and detaches it again in unbind().
 */
package com.lanvoria.android.gocompanion.fragment;

import android.view.View;

class CloseClickListener extends butterknife.internal.DebouncingOnClickListener {

    final PokeSpotBottomSheet_ViewBinding binding;

    final PokeSpotBottomSheet sheet;

    CloseClickListener(PokeSpotBottomSheet_ViewBinding binding, PokeSpotBottomSheet sheet) {
        this.binding = binding;
        this.sheet = sheet;
    }

    @Override
    public void doClick(View view) {
        sheet.onClose();
    }
}
