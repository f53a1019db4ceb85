package com.lanvoria.android.gocompanion.fragment;

import android.view.View;

import com.google.firebase.database.DatabaseError;
import com.lanvoria.android.gocompanion.data.ResultCallback;

/**
 * Ends a report from the pin panel: the panel hides once the spot is stored, and a failed upload
 * shows the network error instead.
 */
class PinVisibilityListener implements ResultCallback {

    final PokeMapFragment fragment;

    PinVisibilityListener(PokeMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String key, DatabaseError databaseError) {
        if (databaseError == null) {
            fragment.layoutPin.setVisibility(View.GONE);
        } else {
            fragment.showNetworkError();
        }
    }
}
