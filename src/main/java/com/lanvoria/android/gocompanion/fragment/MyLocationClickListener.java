package com.lanvoria.android.gocompanion.fragment;

class MyLocationClickListener implements com.google.android.gms.maps.i {

    final PokeMapFragment fragment;

    MyLocationClickListener(PokeMapFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call turns searchMode off in the fragment and returns false.
     */
    @Override
    public boolean a() {
        fragment.searchMode = false;
        return false;
    }
}
