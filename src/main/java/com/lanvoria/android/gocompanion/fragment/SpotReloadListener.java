/*
 * Calls the sheet's populateViews each time Realm reports a change to the Sighting this listener
 * is registered on; the changed object itself is not read.
 */
package com.lanvoria.android.gocompanion.fragment;

import com.lanvoria.android.gocompanion.data.Sighting;

import io.realm.RealmChangeListener;

/**
 * Refills the spot sheet whenever its stored sighting changes.
 */
class SpotReloadListener implements RealmChangeListener<Sighting> {

    final PokeSpotBottomSheet sheet;

    SpotReloadListener(PokeSpotBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onChange(Sighting sighting) {
        sheet.populateViews();
    }
}
