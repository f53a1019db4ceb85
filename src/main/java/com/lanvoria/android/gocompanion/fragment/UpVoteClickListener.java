/*
 * Passes a tap on the up-vote image to PokeSpotBottomSheet.onUpVote(), which does nothing when
 * getDownvotes() is already 1.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.view.View;

class UpVoteClickListener extends butterknife.internal.DebouncingOnClickListener {
    final PokeSpotBottomSheet sheet;

    final PokeSpotBottomSheet_ViewBinding binding;

    UpVoteClickListener(PokeSpotBottomSheet_ViewBinding binding, PokeSpotBottomSheet sheet) {
        this.binding = binding;
        this.sheet = sheet;
    }

    @Override
    public void doClick(View view) {
        sheet.onUpVote();
    }
}
