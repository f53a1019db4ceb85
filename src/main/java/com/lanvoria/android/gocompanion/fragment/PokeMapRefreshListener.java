package com.lanvoria.android.gocompanion.fragment;

import com.lanvoria.android.gocompanion.data.Spot;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

/**
 * Redraws the markers of a one-kind search whenever its stored spots change.
 */
class PokeMapRefreshListener implements RealmChangeListener<RealmResults<Spot>> {

    final PokeMapFragment fragment;

    PokeMapRefreshListener(PokeMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChange(RealmResults<Spot> spots) {
        fragment.clearSearchMarkers();
        fragment.addSpotMarkers(spots);
    }
}
