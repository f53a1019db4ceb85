package com.lanvoria.android.gocompanion.fragment;

import com.lanvoria.android.gocompanion.data.Sighting;

import io.realm.Realm;

/**
 * Stores the user's down vote on the sheet's sighting (vote state 2) and adds it to the local down
 * count, taking back an up vote it replaces. pendingCount becomes what is still to be uploaded:
 * 2 for a new down vote, 4 for an up vote turned down, 0 when the sheet is back where it started.
 */
class DownVoteTransaction implements Realm.Transaction {

    final PokeSpotBottomSheet sheet;

    DownVoteTransaction(PokeSpotBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void execute(Realm realm) {
        Sighting sighting = sheet.sighting;
        if (sighting.getDownvotes() == 1) {
            sighting.setVotes(sighting.getVotes() - 1);
            sheet.pendingCount = sheet.pendingCount == 1 ? 2 : sheet.pendingCount == 3 ? 0 : 4;
        } else {
            sheet.pendingCount = 2;
        }
        sighting.setUpvotes(sighting.getUpvotes() + 1);
        sighting.setDownvotes(2);
        sheet.hasVoted = true;
    }
}
