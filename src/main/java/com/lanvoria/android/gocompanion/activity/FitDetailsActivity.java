/*
 * Shows one stored Session, found in the default Realm by the "id" intent extra. onCreate fills
 * the toolbar title and the duration, distance, steps and calorie texts, then builds a lite-mode
 * map that cannot be touched, centred on the session's last position. When the map is ready,
 * onMapReady adds a marker there, and drawRoute draws the session's waypoints as a red polyline
 * and fits the camera to them. A Realm change listener is attached to the session. Each resume
 * re-adds a banner ad and posts a refresh Token on the EventBus, and the delete button runs a
 * Realm transaction.
 */
package com.lanvoria.android.gocompanion.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.data.FitSessionPrefs;
import com.lanvoria.android.gocompanion.data.Session;
import com.lanvoria.android.gocompanion.data.Waypoint;
import com.lanvoria.android.gocompanion.model.Token;
import com.lanvoria.android.gocompanion.util.AppUtils;
import com.lanvoria.android.gocompanion.util.BannerAds;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.ArrayList;
import java.util.List;

public class FitDetailsActivity extends AppCompatActivity implements com.google.android.gms.maps.OnMapReadyCallback {

    /**
     * Value of the "id" extra, matched against the Session field "id"; an empty or missing value
     * skips the lookup entirely.
     */
    String recordId;

    @BindView (R.id.map_container)
    FrameLayout mMapContainer;

    @BindView (R.id.layout_ads)
    FrameLayout layoutAds;

    @BindView (R.id.duration)
    TextView duration;

    @BindView (R.id.distance)
    TextView distance;

    @BindView (R.id.steps)
    TextView steps;

    @BindView (R.id.calories)
    TextView calories;

    @BindView (R.id.toolbar)
    Toolbar toolbar;

    @BindView (R.id.button_refresh)
    Button buttonRefresh;

    @BindView (R.id.button_delete)
    Button buttonDelete;


    Realm realm;
    /**
     * Live Realm object tied to realm. It stays null when there is no id or no matching row, and
     * every reader checks for that.
     */
    Session session;
    /**
     * Created only once a session has been found.
     */
    FitSessionPrefs sessionPrefs;

    private com.google.android.gms.maps.MapView mapView;
    private com.google.android.gms.maps.GoogleMap googleMap;
    /**
     * Set to (0,0) in onCreate and replaced by the session's last latitude and longitude in
     * updateStats. It is both the camera target and the marker position.
     */
    private LatLng location;
    private com.google.android.gms.maps.model.Marker marker;
    /**
     * Created by the first drawRoute call that has points and afterwards updated in place with
     * setPoints, so repeated draws keep a single line on the map.
     */
    private com.google.android.gms.maps.model.Polyline polyline;
    private RealmChangeListener<Session> changeListener = new FitDetailsChangeListener(this);

    /**
     * Copies the session's figures into the views and refreshes location. With no session nothing
     * changes, and a start time of zero or less keeps the existing title.
     */
    private void updateStats() {
        if (session != null) {
            if (session.getStartTime() > 0) {
                getSupportActionBar().setTitle(AppUtils.formatTimestamp(session.getStartTime()));
            }

            duration.setText(AppUtils.formatDuration(session.getStartTime(),
              session.getEndTime()));

            // Distance is divided by 1000 and shown with two decimals, so 1234.5 gives "1.23 km".
            // String.format uses the default locale, so the separator may be a comma.
            distance.setText(String.format("%.2f", session.getDistance() / 1000f) + " km");
            steps.setText("" + session.getStepCount());
            // Values under 10000 show as a truncated whole number, so 9876.9 gives "9876 cal".
            // Larger values are divided by 1000, so 12500 gives "12.50 kcal".
            if (session.getCalorie() < 10000) {
                calories.setText((int) session.getCalorie() + " cal");
            } else {
                calories.setText(String.format("%.2f", session.getCalorie() / 1000f) + " kcal");
            }

            location = new LatLng(session.getLastLat(), session.getLastLng());
        }

    }

    // non-clickable map view centred on the last location
    private void setupMap() {
        // Uses location as it stands when called. onCreate runs updateStats first, so the target
        // is the session's last point, or (0,0) without a session.
        CameraPosition cameraPosition = new CameraPosition.Builder()
          .target(location)
          .zoom(15.0F)
          .bearing(0.0F)
          .tilt(0.0F)
          .build();

        GoogleMapOptions options = new GoogleMapOptions();
        options.mapType(1);
        options.compassEnabled(false);
        options.mapToolbarEnabled(false);
        options.rotateGesturesEnabled(false);
        options.tiltGesturesEnabled(false);
        options.scrollGesturesEnabled(false);
        options.zoomControlsEnabled(false);
        options.zoomGesturesEnabled(false);
        options.liteMode(true);
        options.camera(cameraPosition);

        // Initialises the Maps classes before the view is built, so helpers such as
        // CameraUpdateFactory are ready when the map callback uses them.
        com.google.android.gms.maps.MapsInitializer.initialize(this);

        mapView = new com.google.android.gms.maps.MapView(this, options);
        // A MapView made in code gets no lifecycle calls by itself. Here onCreate gets an empty
        // Bundle, since no map state is saved, and onResume follows at once.
        mapView.onCreate(new Bundle());
        mapView.onResume();
        mapView.setClickable(false);
        mMapContainer.addView(mapView);
        // onMapReady runs later, once the map is available.
        mapView.getMapAsync(this);
    }

    /**
     * Redraws the route from the session's waypoints. Before onMapReady, or without a session or
     * points list, only the stats are refreshed.
     */
    final void drawRoute() {
        if (googleMap != null && session != null && session.getPoints() != null) {

            List<LatLng> list = new ArrayList<>();
            com.google.android.gms.maps.model.LatLngBounds.Builder boundsBuilder = new com.google.android.gms.maps.model.LatLngBounds.Builder();
            for (Waypoint waypoint : session.getPoints()) {
                LatLng point = new LatLng(waypoint.getLat(), waypoint.getLng());
                list.add(point);
                boundsBuilder.include(point);
            }

            // An empty route draws nothing and leaves the camera alone; building bounds with no
            // included point would throw.
            if (list.size() > 0) {
                if (polyline == null) {

                    PolylineOptions options = new PolylineOptions().width(5.0F)
                      .color(Color.RED)
                      .geodesic(true)
                      .addAll(list);
                    polyline = googleMap.addPolyline(options);
                } else {
                    polyline.setPoints(list);
                }

                // Fits every waypoint on screen with 20 pixels of padding. With a single waypoint
                // the bounds collapse to that point.
                googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 20));
            }
        }
        // Runs even when the guard above fails, so the texts always follow the session's latest
        // values.
        updateStats();
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        // googleMap must be stored before drawRoute, which skips the route while it is null.
        this.googleMap = googleMap;
        // The marker sits at location, which is the session's last point, or (0,0) without a
        // session.
        marker = googleMap.addMarker(new MarkerOptions()
          .position(location));
        drawRoute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fit_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        getSupportActionBar()
          .setDisplayHomeAsUpEnabled(true);
        // This instance owns session and its listener, and it stays open until onDestroy closes
        // it.
        realm = Realm.getDefaultInstance();

        location = new LatLng(0, 0);

        if (getIntent() != null) {
            recordId = getIntent().getStringExtra("id");

            if (!TextUtils.isEmpty(recordId)) {
                session = realm.where(Session.class)
                  .equalTo("id", recordId)
                  .findFirst();

                // Fills the texts and location before setupMap reads location.
                updateStats();

                // A session deleted meanwhile is not found; the screen then stays empty, and
                // delete only closes it.
                if (session != null) {
                    session.addChangeListener(changeListener);

                    sessionPrefs = new FitSessionPrefs(this);

                    // matching session: show refresh, hide delete
                    if (sessionPrefs.getSessionId()
                      .equalsIgnoreCase(session.getName())) {
                        buttonRefresh.setVisibility(View.VISIBLE);
                        buttonDelete.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Runs with or without a session, so the map always appears; without a session it is
        // centred on (0,0).
        setupMap();
    }

    @OnClick (R.id.button_delete)
    public void onDelete() {
        realm.executeTransaction(new FitDetailsDeleteTransaction(this));
    }

    @Override
    protected void onDestroy() {
        // Clears listeners and closes the Realm opened in onCreate; the managed session cannot be
        // read after this.
        realm.removeAllChangeListeners();
        if (realm != null) {
            realm.close();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow just finishes this screen, returning to whatever lies below it on
        // the back stack.
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The banner is dropped on pause and rebuilt in onResume, so the container holds at most
        // one ad view.
        if (layoutAds != null && layoutAds.getChildCount() > 0) {
            layoutAds.removeAllViews();
        }

        super.onPause();
    }

    @OnClick (R.id.button_refresh)
    public void onRefresh() {
        org.greenrobot.eventbus.EventBus.getDefault()
          .post(new Token());
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (layoutAds != null && layoutAds.getChildCount() > 0) {
            layoutAds.removeAllViews();
        }

        layoutAds.addView(BannerAds.getBottomBannerAd(this));

        // Each resume posts a Token, just as the refresh button does.
        onRefresh();
    }
}
