/*
 * Passes a tap on the user row to PokeSpotBottomSheet.onUser(), which only shows a toast; the base
 * class debounces repeat taps.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.view.View;

class UserClickListener extends butterknife.internal.DebouncingOnClickListener {

    final PokeSpotBottomSheet_ViewBinding binding;

    final PokeSpotBottomSheet sheet;

    UserClickListener(PokeSpotBottomSheet_ViewBinding binding, PokeSpotBottomSheet sheet) {
        this.binding = binding;
        this.sheet = sheet;
    }

    @Override
    public void doClick(View view) {
        sheet.onUser();
    }
}
