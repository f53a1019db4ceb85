package com.lanvoria.android.gocompanion.fragment;

import com.lanvoria.android.gocompanion.data.Sighting;

import io.realm.Realm;

/**
 * Stores the user's up vote on the sheet's sighting (vote state 1) and adds it to the local up
 * count, taking back a down vote it replaces. pendingCount becomes what is still to be uploaded:
 * 1 for a new up vote, 3 for a down vote turned up, 0 when the sheet is back where it started.
 */
class UpVoteTransaction implements Realm.Transaction {

    final PokeSpotBottomSheet sheet;

    UpVoteTransaction(PokeSpotBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void execute(Realm realm) {
        Sighting sighting = sheet.sighting;
        if (sighting.getDownvotes() == 2) {
            sighting.setUpvotes(sighting.getUpvotes() - 1);
            sheet.pendingCount = sheet.pendingCount == 2 ? 1 : sheet.pendingCount == 4 ? 0 : 3;
        } else {
            sheet.pendingCount = 1;
        }
        sighting.setVotes(sighting.getVotes() + 1);
        sighting.setDownvotes(1);
        sheet.hasVoted = true;
    }
}
