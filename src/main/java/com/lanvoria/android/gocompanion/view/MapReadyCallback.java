package com.lanvoria.android.gocompanion.view;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.util.AppUtils;
import com.google.android.gms.maps.c_2;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.b_2;
import com.google.android.gms.maps.o;

/**
 * Adds a marker once the map is ready.
 */
class MapReadyCallback implements o {

    final StaticMapView mapView;

    MapReadyCallback(StaticMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void a(c_2 googleMap) {
        // Reads mapView.latLng when this runs, not when the callback was created. The marker
        // bitmap is scaled to 36 by 36.
        googleMap.a(new MarkerOptions().a(mapView.latLng).a(b_2.a(AppUtils.loadScaledBitmap(mapView.context, R.drawable.ic_map_marker_red, 36, 36))));
    }
}
