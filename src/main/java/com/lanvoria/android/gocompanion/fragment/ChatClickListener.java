/*
 * Forwards a tap on the chat view to PokeSpotBottomSheet.onChat(), which dismisses the sheet; the
 * debouncing base class drops taps that repeat too quickly.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.view.View;

class ChatClickListener extends butterknife.internal.DebouncingOnClickListener {

    final PokeSpotBottomSheet_ViewBinding binding;

    final PokeSpotBottomSheet sheet;

    ChatClickListener(PokeSpotBottomSheet_ViewBinding binding, PokeSpotBottomSheet sheet) {
        this.binding = binding;
        this.sheet = sheet;
    }

    @Override
    public void doClick(View view) {
        sheet.onChat();
    }
}
