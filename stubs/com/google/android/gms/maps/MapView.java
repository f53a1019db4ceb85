// Stand-in for Google Maps' MapView (play-services-maps, not served here): a view showing a plain
// placeholder (a green field with the word "Map") instead of map tiles. Its GoogleMap is made in
// onCreate and handed to getMapAsync callbacks through the main looper, as the real view does.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final GoogleMapOptions options;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        this.options = options;
        setBackgroundColor(Color.rgb(200, 226, 190));
        TextView label = new TextView(context);
        label.setText("Map");
        label.setTextColor(Color.rgb(40, 60, 40));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void onCreate(Bundle savedInstanceState) {
        if (map == null) {
            CameraPosition camera = options != null && options.camera != null
                    ? options.camera : new CameraPosition(new LatLng(0, 0), 0f, 0f, 0f);
            map = new GoogleMap(camera);
            for (OnMapReadyCallback callback : waiting) {
                deliver(callback);
            }
            waiting.clear();
        }
    }

    public void onResume() {
        // Nothing is rendered, so there is nothing to resume.
    }

    /**
     * Until onCreate has run the callback waits; each callback gets this view's one map.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            waiting.add(callback);
        } else {
            deliver(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        final GoogleMap ready = map;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(ready);
            }
        });
    }
}
