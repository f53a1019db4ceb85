/*
 * Callback that StaticMapView passes to getMapAsync; once the map is ready, it adds one marker at
 * that view's latLng.
 */
package com.lanvoria.android.gocompanion.view;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.util.AppUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.OnMapReadyCallback;

class MapReadyCallback implements OnMapReadyCallback {

    final StaticMapView mapView;

    MapReadyCallback(StaticMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The icon is a bitmap made by AppUtils.getBitmap from the red marker drawable, using the
        // view's context and the size arguments 36 and 36.
        googleMap.addMarker(new MarkerOptions().position(mapView.latLng).icon(BitmapDescriptorFactory.fromBitmap(AppUtils.getBitmap(mapView.context, R.drawable.ic_map_marker_red, 36, 36))));
    }
}
