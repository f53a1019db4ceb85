package com.lanvoria.android.gocompanion.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.j;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.c_2;
import com.google.android.gms.maps.n;

/**
 * FrameLayout that hosts a non-clickable map, centred and marked at latLng.
 */
public class StaticMapView extends FrameLayout {
    /**
     * Package-private because MapReadyCallback reads context and latLng directly.
     */
    Context context;
    private j map;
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

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StaticMapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    private void initMap() {
        // A null latLng falls back to 0,0.
        if (latLng == null) {
            latLng = new LatLng(0, 0);
        }
        CameraPosition position = new c_2().a(latLng).a(15.0F).c(0.0F).b(0.0F).a();
        GoogleMapOptions options = new GoogleMapOptions();
        // normal map type
        options.a(1);
        options.d(false);
        options.j(false);
        options.h(false);
        options.g(false);
        options.e(false);
        options.c(false);
        options.f(false);
        options.i(true);
        options.a(position);
        // n.a(context) runs before the map view is built from these options.
        n.a(context);
        map = new j(context, options);
        map.a(new Bundle());
        map.a();
        // Clicks are turned off for the map view.
        map.setClickable(false);
        // Each call to initMap adds another map child.
        addView(map);
        map.a(new MapReadyCallback(this));
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            // Unwraps the parent state saved under this key; it must match the key in
            // onSaveInstanceState.
            Parcelable parcelable = ((Bundle) state).getParcelable("onSaveInstanceState");
            super.onRestoreInstanceState(parcelable);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The parent state is wrapped in a Bundle, so restore must unwrap it.
        Bundle bundle = new Bundle();
        bundle.putParcelable("onSaveInstanceState", super.onSaveInstanceState());
        return bundle;
    }

    /**
     * The map is built only here, never in a constructor, so latLng is known first.
     */
    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
        initMap();
    }
}
