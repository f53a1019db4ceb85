package com.lanvoria.android.gocompanion.fragment;

import io.realm.Realm;
import io.realm.RealmResults;

class SpotsChangeListener implements Realm.Transaction {

    final PokeMapFragment fragment;

    final RealmResults results;

    SpotsChangeListener(PokeMapFragment fragment, RealmResults results) {
        this.fragment = fragment;
        this.results = results;
    }

    /**
     * On every call it runs deleteAllFromRealm() on the results it was built with.
     */
    @Override
    public void execute(Realm element) {
        results.deleteAllFromRealm();
    }
}
