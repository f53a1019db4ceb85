package com.lanvoria.android.gocompanion.fragment;

import io.realm.Realm;
import io.realm.bh;

class SpotsChangeListener implements io.realm.ag {

    final PokeMapFragment fragment;

    final bh results;

    SpotsChangeListener(PokeMapFragment fragment, bh results) {
        this.fragment = fragment;
        this.results = results;
    }

    /**
     * On every call it runs d() on the results it was built with.
     */
    @Override
    public void a(Realm element) {
        results.d();
    }
}
