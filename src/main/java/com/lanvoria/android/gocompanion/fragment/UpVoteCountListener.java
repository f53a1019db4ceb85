/*
 * Listens to a database value and writes it as text into the sheet's upVote view each time it
 * changes; errors are ignored and leave the last shown count.
 */
package com.lanvoria.android.gocompanion.fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Shows the spot's live "up" count in the sheet.
 */
class UpVoteCountListener implements ValueEventListener {

    final PokeSpotBottomSheet sheet;

    UpVoteCountListener(PokeSpotBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        Long count = dataSnapshot.getValue(Long.class);
        // A missing or null value shows as 0, so a spot with no up votes yet reads 0 and not null.
        sheet.upVote.setText(String.valueOf(count == null ? 0 : count));
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
