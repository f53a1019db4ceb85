/*
 * Passes a tap on the down-vote image to PokeSpotBottomSheet.onDownVote(), which swaps both thumb
 * icons and runs a Realm transaction unless getDownvotes() is already 2.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.view.View;

class DownVoteClickListener extends butterknife.internal.DebouncingOnClickListener {

    final PokeSpotBottomSheet sheet;

    final PokeSpotBottomSheet_ViewBinding binding;

    DownVoteClickListener(PokeSpotBottomSheet_ViewBinding binding, PokeSpotBottomSheet sheet) {
        this.binding = binding;
        this.sheet = sheet;
    }

    @Override
    public void doClick(View view) {
        sheet.onDownVote();
    }
}
