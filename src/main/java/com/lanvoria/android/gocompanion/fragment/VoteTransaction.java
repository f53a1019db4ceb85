package com.lanvoria.android.gocompanion.fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.lanvoria.android.gocompanion.model.NamedCount;

import java.util.Map;

/**
 * Counts one vote on a spot. Types 1 and 2 add one to the "up" or "down" count they run on;
 * types 3 and 4 run on the spot itself and move a vote from down to up, or from up to down.
 */
class VoteTransaction implements Transaction.Handler {

    final PokeMapFragment fragment;

    final NamedCount vote;

    VoteTransaction(PokeMapFragment fragment, NamedCount vote) {
        this.fragment = fragment;
        this.vote = vote;
    }

    private static long count(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Transaction.Result doTransaction(MutableData currentData) {
        if (vote.type == 1 || vote.type == 2) {
            currentData.setValue(count(currentData.getValue(Long.class)) + 1);
        } else {
            Map<String, Object> spot = (Map<String, Object>) currentData.getValue(Object.class);
            if (spot != null) {
                String added = vote.type == 3 ? "up" : "down";
                String taken = vote.type == 3 ? "down" : "up";
                spot.put(added, count(spot.get(added)) + 1);
                spot.put(taken, count(spot.get(taken)) - 1);
                currentData.setValue(spot);
            }
        }
        return Transaction.success(currentData);
    }

    @Override
    public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
    }
}
