/*
 * Leaves search mode when the map's my-location button is tapped; returning false keeps the map's
 * default behavior of moving the camera to the user.
 */
package com.lanvoria.android.gocompanion.fragment;

class MyLocationClickListener implements com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener {

    final PokeMapFragment fragment;

    MyLocationClickListener(PokeMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMyLocationButtonClick() {
        fragment.searchMode = false;
        return false;
    }
}
