/*
 * Frame layout that shows a lite-mode Google map centred on one coordinate, with a single marker
 * added by MapReadyCallback. Nothing is built until setLatLng is called. That call stores the
 * position and creates a MapView inside this frame, calling its onCreate and onResume directly.
 * The saved state is wrapped in a Bundle, and restore unwraps it before passing it to the frame.
 */
package com.lanvoria.android.gocompanion.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.MapsInitializer;

public class StaticMapView extends FrameLayout {
    /**
     * context and latLng are package-visible because MapReadyCallback reads them to place and draw
     * the marker.
     */
    Context context;
    private MapView map;
    LatLng latLng;

    public StaticMapView(Context context) {
        this(context, null);
        this.context = context;
    }

    public StaticMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public StaticMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The four-argument FrameLayout constructor exists only from Lollipop on, hence the TargetApi
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StaticMapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    /**
     * Falls back to 0,0 when no position is set. Each call adds one more MapView child to this
     * frame.
     */
    private void initMap() {
        if (latLng == null) {
            latLng = new LatLng(0, 0);
        }
        // Zoom 15 with no bearing and no tilt gives a straight top-down view of the point.
        CameraPosition position = new CameraPosition.Builder().target(latLng).zoom(15.0F).bearing(0.0F).tilt(0.0F).build();
        GoogleMapOptions options = new GoogleMapOptions();
        // normal map type
        options.mapType(1);
        options.compassEnabled(false);
        options.mapToolbarEnabled(false);
        options.rotateGesturesEnabled(false);
        options.tiltGesturesEnabled(false);
        // With the scroll, zoom, rotate and tilt gestures off, and the toolbar and compass hidden,
        // the user cannot move the map; lite mode draws it as a static image.
        options.scrollGesturesEnabled(false);
        options.zoomControlsEnabled(false);
        options.zoomGesturesEnabled(false);
        options.liteMode(true);
        options.camera(position);
        // MapsInitializer.initialize(context) runs before the map view is built from these options.
        MapsInitializer.initialize(context);
        map = new MapView(context, options);
        // A MapView created in code needs its lifecycle calls forwarded. onCreate gets a new empty
        // Bundle, so no earlier map state is restored, and the onResume that follows lets it draw.
        map.onCreate(new Bundle());
        map.onResume();
        map.setClickable(false);
        addView(map);
        // The marker is added later, when MapReadyCallback runs.
        map.getMapAsync(new MapReadyCallback(this));
    }

    /**
     * Unwraps the frame's state stored under "onSaveInstanceState"; any other state type goes to
     * super unchanged.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Parcelable parcelable = ((Bundle) state).getParcelable("onSaveInstanceState");
            super.onRestoreInstanceState(parcelable);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Stores the frame's state under the key that onRestoreInstanceState reads back; the two keys
     * must match.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("onSaveInstanceState", super.onSaveInstanceState());
        return bundle;
    }

    /**
     * This must be called for any map to appear.
     */
    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
        initMap();
    }
}
