// Stand-in for Google Maps' CameraUpdateFactory (play-services-maps, not served here). Zoom
// levels follow the Web Mercator tiling (the world is 256 dp wide at zoom 0, doubling per level).
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(CameraPosition current, View view) {
                return new CameraPosition(latLng, zoom, current.tilt, current.bearing);
            }
        });
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit the map view less padding
     * (pixels) on each side. While the view has no size yet the zoom stays as it was.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(CameraPosition current, View view) {
                double west = x(bounds.southwest.longitude);
                double east = x(bounds.northeast.longitude);
                double south = y(bounds.southwest.latitude);
                double north = y(bounds.northeast.latitude);
                LatLng center = new LatLng(latitude((south + north) / 2), (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
                float zoom = current.zoom;
                if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                    float density = view.getResources().getDisplayMetrics().density;
                    double width = Math.max(1, view.getWidth() - 2 * padding) / density;
                    double height = Math.max(1, view.getHeight() - 2 * padding) / density;
                    double fitX = east > west ? log2(width / (256 * (east - west))) : MAX_ZOOM;
                    double fitY = south > north ? log2(height / (256 * (south - north))) : MAX_ZOOM;
                    zoom = (float) Math.max(0, Math.min(MAX_ZOOM, Math.min(fitX, fitY)));
                }
                return new CameraPosition(center, zoom, current.tilt, current.bearing);
            }
        });
    }

    /** Web Mercator x in [0, 1] for a longitude. */
    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Web Mercator y in [0, 1] (0 at the top) for a latitude. */
    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05113, Math.min(85.05113, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh((0.5 - y) * 2 * Math.PI)));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
