// Stand-in for Google Maps' GoogleMap and its listener interfaces (play-services-maps, not served
// here). Nothing is drawn: the map keeps the markers, circles and polylines it is given and its
// camera (moveCamera takes effect at once), and calls the listeners the app
// sets when a test triggers the matching event. The placeholder map has no user, so no event
// fires by itself (not even camera idle after a camera move), and the default actions after a
// listener returns false (info window, moving to the device location) do not happen.
//
// Test hooks (not in the real API):
//   getMarkers(), getCircles(), getPolylines()  what the map shows now;
//   clickMarker(Marker)       a tap on a marker: the marker-click listener's answer (false if none);
//   idleCamera()              the camera coming to rest: the camera-idle listener runs;
//   clickMyLocationButton()   a tap on the my-location button: the listener's answer (false if none).
// A test gets a view's GoogleMap the way the app does, through getMapAsync on the MapView or
// SupportMapFragment (each view keeps one map).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;

    GoogleMap(CameraPosition camera) {
        this.camera = camera;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public final void moveCamera(CameraUpdate update) {
        camera = update.move.apply(camera);
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The placeholder map shows no device location. */
    public final void setMyLocationEnabled(boolean enabled) {
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    /** Test hook: the markers on the map, oldest first. */
    public final List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** Test hook: the circles on the map, oldest first. */
    public final List<Circle> getCircles() {
        return new ArrayList<>(circles);
    }

    /** Test hook: the polylines on the map, oldest first. */
    public final List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Test hook: a tap on the marker. */
    public final boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** Test hook: the camera comes to rest. */
    public final void idleCamera() {
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    /** Test hook: a tap on the my-location button. */
    public final boolean clickMyLocationButton() {
        return myLocationButtonClickListener != null
                && myLocationButtonClickListener.onMyLocationButtonClick();
    }
}
