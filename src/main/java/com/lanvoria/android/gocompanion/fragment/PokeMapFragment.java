/*
 * Shows a map of reported spots around the user and lets the user pin a new spot at the camera
 * center, filter the map to one species, vote on spots, and start or stop a fitness companion
 * service. A GoogleApiClient is connected in onActivityCreated. onConnected asks for the map,
 * onMapReady runs initMap, and initMap with updateMapView centers the camera, draws the radius
 * circle and either starts SearchService or posts the new center to it. Spot arrivals and exits,
 * votes, radius changes, permission grants and fit-service state arrive as EventBus events, and
 * markers are kept in two maps keyed by spot id, one for event-driven spots and one for a species
 * search. Location, camera center and the search and filter flags survive recreation through the
 * saved-instance Bundle.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.activity.SearchActivity;
import com.lanvoria.android.gocompanion.activity.SelectionActivity;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.data.FitSessionPrefs;
import com.lanvoria.android.gocompanion.data.Place;
import com.lanvoria.android.gocompanion.data.ReportUploader;
import com.lanvoria.android.gocompanion.data.Spot;
import com.lanvoria.android.gocompanion.model.Anchor;
import com.lanvoria.android.gocompanion.model.Holder;
import com.lanvoria.android.gocompanion.model.Measurement;
import com.lanvoria.android.gocompanion.model.NamedCount;
import com.lanvoria.android.gocompanion.model.PokemonRecord;
import com.lanvoria.android.gocompanion.model.Placeholder;
import com.lanvoria.android.gocompanion.model.Slot;
import com.lanvoria.android.gocompanion.model.StopFitRequest;
import com.lanvoria.android.gocompanion.model.TitleHolder;
import com.lanvoria.android.gocompanion.service.ChatHeadService;
import com.lanvoria.android.gocompanion.service.SearchService;
import com.lanvoria.android.gocompanion.util.AppUtils;
import com.squareup.picasso.Picasso;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.firebase.geofire.GeoLocation;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.mopub.mobileads.MoPubView;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Serves as its own Play services connection callback, fused location listener, map-ready
 * callback, camera-idle listener and marker-click listener, so all of these callbacks share the
 * fields below. Their order matters: onConnected requests the map, so initMap runs only after the
 * client is connected and getLastLocation can answer.
 */
public class PokeMapFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener, OnMapReadyCallback {
    private static final String TAG = "PokeMapFragment";

    @BindView(R.id.button_accept)
    ImageView buttonAccept;

    @BindView(R.id.button_decline)
    ImageView buttonDecline;

    @BindView(R.id.button_start_fit)
    Button buttonStartFit;

    @BindView(R.id.layout_pin)
    LinearLayout layoutPin;

    @BindView(R.id.layout_pokemon_search)
    LinearLayout layoutSearch;

    @BindView(R.id.image_pokemon)
    ImageView imagePokemon;

    @BindView(R.id.image_pokemon_search)
    ImageView imagePokemonSearch;

    @BindView(R.id.text_pokemon)
    TextView textPokemon;

    @BindView(R.id.title_pokemon_search)
    TextView titlePokemonSearch;

    @BindView(R.id.adView)
    MoPubView mMoPubView;

    @BindView(R.id.layout_ads)
    FrameLayout layoutAds;

    GoogleApiClient googleApiClient;
    public LocationRequest locationRequest;
    /**
     * Both intervals are in milliseconds, so the request asks for a fix about every 5 seconds and
     * accepts none faster.
     */
    private long updateInterval = 5000L;
    private long fastestUpdateInterval = 5000L;
    LocationSettingsRequest.Builder locationSettingsBuilder;
    Location currentLocation;
    /**
     * Reference point for the 100 metre move check in onLocationChanged; it only advances when a
     * location is posted to the search, not on every fix.
     */
    private Location previousLocation;
    Intent chatHeadIntent;
    /**
     * Supplies the Fit session id that toggleFitService checks to tell whether a session is still
     * open.
     */
    private FitSessionPrefs userPreferences;
    private FirebaseDatabase database;
    private FirebaseUser currentUser;
    /**
     * Node named pokeSpot; onVote addresses its children by spot id.
     */
    private DatabaseReference pokeSpotRef;
    private Realm realm;
    private ReportUploader spotRepository;
    SupportMapFragment mapFragment;
    private GoogleMap map;
    /**
     * Markers drawn by onSpotEnter, keyed by spot id so onSpotExit and the deleted-spot cleanup in
     * onResume can remove a single marker.
     */
    private HashMap<String, Marker> spotMarkers;
    /**
     * Markers for the spots of the species chosen in a search, kept apart so cancelling the search
     * removes only these.
     */
    private HashMap<String, Marker> searchMarkers;
    /**
     * Only onCameraIdle sets it, always to true, and onCreate restores the saved value; once true,
     * onLocationChanged stops recentering the map on device movement.
     */
    boolean searchMode;
    private Place selectedPokemon;
    /**
     * Camera target saved in onSaveInstanceState; initMap or updateMapView uses it once as the
     * center and then sets it to null, so later recenters follow the device again.
     */
    private LatLng centerPosition;
    /**
     * While true, onSpotEnter ignores incoming spots, so only the searched species is on the map.
     */
    private boolean filterActive;
    /**
     * Together with searchIntent, decides in updateMapView whether to start SearchService or only
     * post a new center to it.
     */
    private boolean searchStarted;

    private Unbinder unbinder;
    private Circle radiusCircle;
    /**
     * In kilometres, since circles are drawn with searchRadius * 1000 metres; for example 0.5
     * gives a 500 m circle.
     */
    private double searchRadius;
    Intent searchIntent;

    /**
     * Attached to searchSpots in loadPokemonSpots and detached in onCancelSearch; Realm matches
     * listeners by instance, so both calls must pass this same object.
     */
    RealmChangeListener changeListener = new PokeMapRefreshListener(this);
    /**
     * Live Realm results of the current species search, kept so onCancelSearch can detach
     * changeListener from them.
     */
    private RealmResults<Spot> searchSpots;

    private void clearSpotMarkers() {
        // Remove all spot markers
        if (spotMarkers != null) {
            // Removes each marker from the map and its entry from spotMarkers; entries whose value
            // is null stay in the map.
            Iterator<Map.Entry<String, Marker>> iterator = spotMarkers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Marker> entry = iterator.next();
                if (entry.getValue() != null) {
                    entry.getValue().remove();
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that spotMarkers.remove would raise during the loop.
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Requests fused updates only when fine or coarse location permission is granted, and
     * otherwise does nothing; onActivityResult and permission(Slot) call it again later. It needs
     * a connected googleApiClient, which is why onConnected calls it.
     */
    final void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    final void clearSearchMarkers() {
        // Remove all search markers
        if (searchMarkers != null) {
            // Same removal as clearSpotMarkers, applied to searchMarkers; entries with a null
            // value are kept.
            Iterator<Map.Entry<String, Marker>> iterator = searchMarkers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Marker> entry = iterator.next();
                if (entry.getValue() != null) {
                    entry.getValue().remove();
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Also hides the pin panel, so a report that could not be made leaves no half-finished pin on
     * screen.
     */
    final void showNetworkError() {
        Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        layoutPin.setVisibility(View.GONE);
    }

    /**
     * The accept button is hidden while the report is being sent, so it can't be tapped again for
     * the same pin.
     */
    private void showAddingState() {
        textPokemon.setText(getString(R.string.adding));
        buttonAccept.setVisibility(View.INVISIBLE);
    }

    /**
     * Looks up the species by id in Realm and keeps it in selectedPokemon, which onAccept reports;
     * an unknown id leaves the panel as it was and sets selectedPokemon to null.
     */
    private void showPinnedPokemon(String pokemonId) {
        selectedPokemon = realm.where(Place.class)
                .equalTo("id", pokemonId)
                .findFirst();
        if (selectedPokemon != null) {
            layoutPin.setVisibility(View.VISIBLE);
            Picasso.with(getActivity())
                    .load(selectedPokemon.getImageResource())
                    .into(imagePokemon);
            textPokemon.setText(selectedPokemon.getName());
            buttonAccept.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns the filter on and clears spot markers before the lookup, so even an unknown id leaves
     * the map without spot markers. A local Place is used here, so the pinned selection in
     * selectedPokemon is not changed.
     */
    private void showSearchPokemon(String pokemonId) {
        filterActive = true;
        clearSpotMarkers();
        Place selectedPokemon = realm.where(Place.class)
                .equalTo("id", pokemonId)
                .findFirst();

        if (selectedPokemon != null) {
            layoutSearch.setVisibility(View.VISIBLE);
            Picasso.with(getActivity())
                    .load(selectedPokemon.getImageResource())
                    .into(imagePokemonSearch);

            titlePokemonSearch.setText(selectedPokemon.getName());
            // Markers from an earlier search are removed before this species' spots are drawn.
            clearSearchMarkers();
            // Show the stored spots of this pokemon and listen for changes
            loadPokemonSpots(pokemonId);
        }
    }

    private void loadPokemonSpots(String pokemonId) {
        // The results stay live, and Realm calls changeListener when spots of this species change;
        // markers are drawn here only when at least one matching spot is already stored.
        RealmResults<Spot> spots = searchSpots = realm.where(Spot.class).equalTo("place.id", pokemonId).findAll();
        spots.addChangeListener(changeListener);
        if (spots.size() > 0) {
            addSpotMarkers(spots);
        }
    }

    /**
     * Does nothing until the map is ready and a location permission is granted. It then enables
     * the my-location layer and controls, centers at zoom 15, draws the circle once and hands over
     * to updateMapView.
     */
    private void initMap() {
        // The last known location is read only while no location is known; a location restored
        // from saved state is kept. Retried from onActivityResult and from the permission event.
        if (map != null) {
            if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                if (currentLocation == null) {
                    currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                }
                map.setMyLocationEnabled(true);
                map.getUiSettings().setZoomControlsEnabled(true);
                map.getUiSettings().setCompassEnabled(true);
                map.getUiSettings().setMyLocationButtonEnabled(true);

                // With no location known yet, the camera and search wait for the first fix in
                // onLocationChanged, but the listeners below are still attached.
                if (currentLocation != null) {
                    if (previousLocation == null) {
                        previousLocation = currentLocation;
                    }
                    LatLng newLatLng;
                    if (centerPosition == null) {
                        newLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                    } else {
                        newLatLng = centerPosition;
                        centerPosition = null;
                    }

                    // Zoom 15 is used here and in updateMapView, so both recenters show the same
                    // scale.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(newLatLng, 15));

                    if (radiusCircle == null) {
                        // The first circle is drawn with the search radius. Alpha 30 of 255 makes
                        // its fill and stroke about 12% opaque.
                        radiusCircle = map.addCircle(new CircleOptions()
                                .center(newLatLng)
                                .radius(searchRadius * 1000));
                        radiusCircle.setFillColor(Color.argb(30, 247, 247, 247));
                        radiusCircle.setStrokeWidth(10f);
                        radiusCircle.setStrokeColor(Color.argb(30, 0, 150, 136));
                        radiusCircle.setCenter(newLatLng);
                    }
                    // updateMapView moves the camera again and starts or feeds the search; the
                    // circle is not redrawn there because radiusCircle is already set.
                    updateMapView();
                }

                // Init events listeners
                map.setOnMarkerClickListener(this);
                // These listeners are attached only after permission is granted, so camera-idle
                // recentering of the circle depends on the permission as well.
                map.setOnCameraIdleListener(this);
                map.setOnMyLocationButtonClickListener(new MyLocationClickListener(this));
            }
        }
    }

    /**
     * After the old spots are cleared, SearchService is started with the location in the
     * CURRENT_LOCATION extra, and the kept intent lets onDestroy stop it.
     */
    private void startSearch(Location currentLocation) {
        // Spots kept from an earlier search are deleted before the new search starts.
        RealmResults<Spot> spots = realm.where(Spot.class)
                .findAll();

        // executeTransaction runs the block synchronously on this thread, so the old spots are
        // gone before the service is started.
        realm.executeTransaction(new SpotsChangeListener(this, spots));
        searchIntent = new Intent(getActivity(), SearchService.class);
        searchIntent.putExtra("CURRENT_LOCATION", currentLocation);
        getActivity().startService(searchIntent);
        searchStarted = true;
    }

    /**
     * Posts the center and the current radius as a Measurement for the running search, and a null
     * location posts nothing. previousLocation becomes the new reference: after a post at point A,
     * a later fix 80 m from A is ignored and one 120 m away recenters.
     */
    private void postLocationEvent(Location newLocation) {
        if (newLocation != null) {
            EventBus
                    .getDefault()
                    .post(new Measurement(new GeoLocation(newLocation.getLatitude(), newLocation.getLongitude()), searchRadius));
            previousLocation = newLocation;
        }
    }

    /**
     * Needs the map plus a device location or a saved center; otherwise nothing happens.
     */
    private void updateMapView() {
        if (map != null && (currentLocation != null || centerPosition != null)) {
            LatLng newLatLng;
            if (centerPosition == null) {
                newLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            } else {
                newLatLng = centerPosition;
                centerPosition = null;
            }

            map.moveCamera(CameraUpdateFactory.newLatLngZoom(newLatLng, 15));
            if (radiusCircle == null) {
                radiusCircle = map.addCircle(new CircleOptions()
                        .center(newLatLng)
                        .radius(searchRadius * 1000));
                radiusCircle.setFillColor(Color.argb(30, 247, 247, 247));
                radiusCircle.setStrokeWidth(10f);
                radiusCircle.setStrokeColor(Color.argb(30, 0, 150, 136));
                radiusCircle.setCenter(newLatLng);
            } else {
                radiusCircle.setCenter(newLatLng);
                // Resets the radius to searchRadius on each device-driven recenter, as onCameraIdle
                // does.
                radiusCircle.setRadius(searchRadius * 1000);
            }

            // The first call starts the search service, and every later call only posts a
            // Measurement event with the current radius. A searchStarted restored from saved state
            // does not count, since onDestroy stopped that search and searchIntent is still null.
            if (searchStarted && searchIntent != null) {
                // Post the new location to the running search
                postLocationEvent(currentLocation);
            } else {
                startSearch(currentLocation);
            }
        }
    }

    /**
     * Removes one spot marker by id. An empty id, or an id with no marker, does nothing, and
     * search markers are not touched.
     */
    private void removeSpotMarker(String spotId) {
        if (spotMarkers != null && !TextUtils.isEmpty(spotId)) {
            Marker marker = spotMarkers
                    .get(spotId);
            if (marker != null) {
                marker.remove();
                spotMarkers.remove(spotId);
            }
        }
    }

    /**
     * A transaction runs only for a non-null reference; VoteTransaction receives the vote and runs
     * on that node.
     */
    private void attachVoteListener(final NamedCount vote, DatabaseReference databaseReference) {
        if (databaseReference != null) {
            databaseReference.runTransaction(new VoteTransaction(this, vote));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pokemap, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Fetch the reference to the current user
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Everything after binding depends on a signed-in user; without one, the Realm, database
        // reference, preferences, radius and uploader stay unset.
        if (currentUser != null) {
            // Connect to the active database
            database = FirebaseDatabase.getInstance();

            // Open the default Realm
            realm = Realm.getDefaultInstance();
            // User reports are stored under this path
            pokeSpotRef = database.getReference("pokeSpot");
            loadAds();

            // Load Fit preferences from the application storage
            userPreferences =
                    FitSessionPrefs.getInstance(getActivity());

            // Load Search Radius
            searchRadius = com.lanvoria.android.gocompanion.prefs.AppPreferences.getInstance().getSearchRadius();

            // The uploader is built with the signed-in user and is used by onAccept to send
            // reports.
            spotRepository = new ReportUploader(currentUser);
        }
        return view;
    }

    /**
     * The banner's unit id comes from a string resource, and loading starts as soon as the view is
     * bound.
     */
    public void loadAds() {
        mMoPubView.setAdUnitId(getString(R.string.mopub_banner));
        mMoPubView.loadAd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: // Selection Activity
                    // Both selection cases read the species id from the POKEMON_ID extra, and a
                    // missing or empty id is ignored.
                    String pokemonName = data.getStringExtra("POKEMON_ID");
                    if (!TextUtils.isEmpty(pokemonName)) {
                        showPinnedPokemon(pokemonName);
                    }
                    break;
                case 2: // Search pokemon
                    String pokemon = data.getStringExtra("POKEMON_ID");
                    if (!TextUtils.isEmpty(pokemon)) {
                        showSearchPokemon(pokemon);
                    }
                    break;
                // Request code 3 only restarts location updates.
                case 3:
                    startLocationUpdates();
                    break;
                case 100:
                    Log.d(TAG, "Resolution");
                    initMap();
                    startLocationUpdates();
                    break;
            }
        }
    }

    /**
     * Markers for search results go into searchMarkers. Spots without a species are skipped, and a
     * marker that could not be made is not stored.
     */
    void addSpotMarkers(RealmResults<Spot> spots) {
        for (Spot spot : spots) {
            if (spot.getPokemon() != null) {
                Marker spotMarker = addSpotMarker(new LatLng(spot.getLatitude(), spot.getLongitude()), spot.getPokemon().getName(),
                        spot.getPokemon().getImageResource(), spot.getId());
                if (spotMarker != null) {
                    searchMarkers.put(spot.getId(), spotMarker);
                }
            }
        }
    }

    /**
     * Returns null when the map is not ready or marker creation throws. The tag is the spot id,
     * and onMarkerClick(Marker) reads it to open the bottom sheet.
     */
    private Marker addSpotMarker(LatLng location, String title, int resource, String tag) {
        Marker marker = null;
        if (map != null) {
            try {
                marker = map.addMarker(
                        new com.google.android.gms.maps.model.MarkerOptions().position(location)
                                .title(title)
                                .draggable(true));
                // The icon comes from AppUtils.getBitmap called with the species image resource
                // and 60, 60; when it returns null, the default marker icon is kept.
                Bitmap bitmap = AppUtils.getBitmap(getActivity(), resource, 60, 60);
                if (bitmap != null) {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                }
                marker.setTag(tag);
            } catch (Exception e) {

            }
        }
        return marker;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The first fix sets both locations and runs updateMapView, which starts the search. Later
        // fixes only replace currentLocation, and the map is recentered only while searchMode is
        // false and the device is at least 100 m from previousLocation: 99 m does nothing, 100 m
        // recenters.
        if (currentLocation == null) {
            currentLocation = location;
            previousLocation = location;
            updateMapView();
        } else if (previousLocation != null) {
            currentLocation = location;
            float distance = previousLocation.distanceTo(currentLocation);
            if (!searchMode && distance >= 100) {
                // Distance in meters
                updateMapView();
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The map is requested here rather than earlier, so onMapReady, and with it initMap's
        // getLastLocation, runs with a connected client.
        mapFragment.getMapAsync(this);
        // Every connection requests the updates, since onStop removes them.
        startLocationUpdates();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This callback runs because onCreate calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_filter, menu);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i(TAG, "Google Play services connection failed. Cause: " +
                connectionResult.toString());
        // Only failures the user can resolve start the resolution activity, and its result comes
        // back to onActivityResult with code 100.
        if (!connectionResult.isSuccess() && connectionResult.hasResolution()) {
            // Try to resolve the failure
            try {
                connectionResult.startResolutionForResult(getActivity(), 100);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only the first map is kept, so a later callback after a reconnect does not run initMap
        // again.
        if (map == null) {
            map = googleMap;
            initMap();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == R.id.action_search) {
            // The chosen species comes back to onActivityResult with request code 2.
            startActivityForResult(new Intent(getActivity(), SearchActivity.class), 2);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Tags are spot ids set in addSpotMarker, and untagged markers open nothing. Returning
        // true consumes the click, so the map shows no info window and does not move the camera.
        if (marker.getTag() != null) {
            BottomSheetDialogFragment pokeSpotBottomSheet =
                    PokeSpotBottomSheet.newInstance((String) marker.getTag());
            pokeSpotBottomSheet.show(getChildFragmentManager(), pokeSpotBottomSheet.getTag());
        }
        return true;
    }

    @Override
    public void onCameraIdle() {
        if (map != null) {
            // The camera target becomes the new currentLocation and search center, so panning the
            // map moves the search.
            LatLng tempLatLng = map.getCameraPosition().target;
            // Nothing happens before the circle exists, that is, before the first recenter has
            // drawn it.
            if (tempLatLng != null && radiusCircle != null) {
                radiusCircle.setCenter(tempLatLng);
                radiusCircle.setRadius(searchRadius * 1000);
                // The provider string only labels this Location, which is built from the camera
                // target rather than from a sensor.
                Location tempLocation = new Location("GMaps");
                tempLocation.setLatitude(tempLatLng.latitude);
                tempLocation.setLongitude(tempLatLng.longitude);
                currentLocation = tempLocation;
                searchMode = true;
                postLocationEvent(tempLocation);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Register this fragment for event bus events
        EventBus.getDefault().register(this);
        // The keys read here must match those written in onSaveInstanceState; the EventBus
        // registration above lasts until the unregister in onDestroy.
        if (savedInstanceState != null) {
            currentLocation = savedInstanceState.getParcelable("CURRENT_LOCATION");
            previousLocation = savedInstanceState.getParcelable("PREVIOUS_LOCATION");
            searchStarted = savedInstanceState.getBoolean("IS_SEARCH_STARTED");
            centerPosition = savedInstanceState.getParcelable("CENTER_POSITION");
            searchMode = savedInstanceState.getBoolean("SEARCH_MODE");
            filterActive = savedInstanceState.getBoolean("FILTER");
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // The connection to Google Play services was lost.
        if (cause == CAUSE_NETWORK_LOST) {
            Log.i(TAG, "Connection lost.  Cause: Network Lost.");
        } else if (cause == CAUSE_SERVICE_DISCONNECTED) {
            Log.i(TAG, "Connection lost.  Reason: Service Disconnected");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Builds one client for the location API and the Fit history, recording and sessions APIs
        // with three Fit write scopes. connect() returns at once, and onConnected or
        // onConnectionFailed follows later.
        super.onActivityCreated(savedInstanceState);
        // Build a GoogleApiClient with the location and Google Fit APIs
        googleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .addApi(Fitness.HISTORY_API)
                .addApi(Fitness.RECORDING_API)
                .addApi(Fitness.SESSIONS_API)
                .addApi(LocationServices.API)
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.body.write"))
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.location.write"))
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.write"))
                .build();
        // Connect the client
        googleApiClient.connect();

        // Create LocationRequest Settings for enabling location sensing.
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(updateInterval)
                .setFastestInterval(fastestUpdateInterval);

        // The settings check uses the same high-accuracy, 5-second request that
        // startLocationUpdates registers.
        locationSettingsBuilder =
                new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // The settings check result goes to LocationSettingsResultCallback.
        locationSettingsBuilder.setAlwaysShow(true);

        // Check the location settings for the request
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, locationSettingsBuilder.build()).setResultCallback(new LocationSettingsResultCallback(this));

        // Build the map.
        mapFragment = (SupportMapFragment) getChildFragmentManager().
                findFragmentByTag("map");
        // After recreation, the child manager already holds the map fragment under the tag "map",
        // so a second one is not added.
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            // Commit our map to the layout
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.map, mapFragment, "map");
            transaction.commit();
        }

        // The marker maps are created here, before onMapReady can lead to any marker being added.
        spotMarkers = new HashMap<>();
        searchMarkers = new HashMap<>();
        // Read again here because onCreateView sets the radius only when a user is signed in.
        searchRadius = com.lanvoria.android.gocompanion.prefs.AppPreferences.getInstance().getSearchRadius();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Locations are written only when known; on restore, getParcelable returns null for an
        // absent key, which leaves the field unset.
        if (currentLocation != null) {
            outState.putParcelable("CURRENT_LOCATION", currentLocation);
        }
        if (previousLocation != null) {
            outState.putParcelable("PREVIOUS_LOCATION", previousLocation);
        }
        outState.putBoolean("SEARCH_MODE", searchMode);
        outState.putBoolean("FILTER", filterActive);
        outState.putBoolean("IS_SEARCH_STARTED", searchStarted);
        // The camera target is saved so initMap or updateMapView can restore the view once after
        // recreation.
        if (map != null) {
            centerPosition = map.getCameraPosition().target;
            outState.putParcelable("CENTER_POSITION", centerPosition);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop disconnected the client; connecting it again requests the updates again.
        if (googleApiClient != null && !googleApiClient.isConnected()) {
            googleApiClient.connect();
        }
    }

    /**
     * removeLocationUpdates needs a connected client, so it runs before disconnect.
     */
    @Override
    public void onStop() {
        // If the client is connected
        if (googleApiClient != null && googleApiClient.isConnected()) {
            // Stop location updates
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            // Disconnect the client
            googleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mMoPubView.destroy();
        // Only spot markers are removed here; search markers are left in searchMarkers.
        for (Marker marker : spotMarkers.values()) {
            marker.remove();
        }
        spotMarkers.clear();
        // Realm is closed only when it is not inside a transaction, and its listeners are removed
        // first.
        if (realm != null && !realm.isClosed() && !realm.isInTransaction()) {
            realm.removeAllChangeListeners();
            realm.close();
        }

        // Unbinding comes after the last use of bound views such as mMoPubView.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick
    public void onAccept() {
        // The spot is reported at the camera center, not at the device location, for the species
        // chosen through onReport; a PinVisibilityListener is passed to reportSpot with it.
        if (selectedPokemon != null && map != null) {
            showAddingState();
            CameraPosition cameraPosition = map.getCameraPosition();
            if(cameraPosition != null && cameraPosition.target != null) {
                spotRepository.reportSpot(selectedPokemon.getId(),
                        new GeoLocation(cameraPosition.target.latitude, cameraPosition.target.longitude), new PinVisibilityListener(this));
            }
        } else {
            // Without a chosen species or a ready map, a network error toast is shown and the pin
            // panel is hidden.
            showNetworkError();
        }
    }

    @OnClick
    public void onCancelSearch() {
        // Removes the search markers, drops the Realm listener and clears the filter. It then
        // redraws the nearby spots kept in Realm and re-posts the camera center.
        clearSearchMarkers();
        if(realm != null) {
            searchSpots.removeChangeListener(changeListener);
        }
        filterActive = false;
        // filterActive is already false, so onSpotEnter draws each stored spot into spotMarkers.
        for (Spot spot : realm.where(Spot.class).findAll()) {
            onSpotEnter(new PokemonRecord(spot.getId(), new GeoLocation(spot.getLatitude(), spot.getLongitude()), spot.getPokemon()));
        }
        layoutSearch.setVisibility(View.GONE);
        // onCameraIdle recenters the circle on the camera and posts that center to the search.
        onCameraIdle();
    }

    @Subscribe
    public void onChangeRadius(Holder message) {
        // A Holder event only re-reads the radius from preferences; the circle takes the new size
        // at the next camera idle or recenter.
        if (searchRadius != com.lanvoria.android.gocompanion.prefs.AppPreferences.getInstance().getSearchRadius()) {
            searchRadius = com.lanvoria.android.gocompanion.prefs.AppPreferences.getInstance().getSearchRadius();
        }
    }

    @OnClick
    public void onDecline() {
        // Hides the pin panel; selectedPokemon stays set.
        layoutPin.setVisibility(View.GONE);
    }

    @OnClick
    public void onReport() {
        // Show Pokemon Selection Intent
        Intent intent = new Intent(getActivity(), SelectionActivity.class);
        // The selected species comes back to onActivityResult with request code 1.
        startActivityForResult(intent, 1);
    }

    @Subscribe
    public void onSpotEnter(PokemonRecord pokemonRecord) {
        // Spots are skipped while a species search is active. A failure while building the marker,
        // for example a record with no species, is logged and nothing is stored.
        if (!filterActive) {
            Log.d(TAG, "onSpotEnter event " + pokemonRecord.id);
            try {
                Marker spotMarker = addSpotMarker(new LatLng(pokemonRecord.location.latitude, pokemonRecord.location.longitude), pokemonRecord.pokemon.getName(),
                        pokemonRecord.pokemon.getImageResource(), pokemonRecord.id);
                if (spotMarker != null) {
                    spotMarkers.put(pokemonRecord.id, spotMarker);
                }
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    /**
     * A TitleHolder event removes the marker of the spot whose id it carries.
     */
    @Subscribe
    public void onSpotExit(TitleHolder extras) {
        removeSpotMarker(extras.id);
    }

    @OnClick
    public void onStartFit() {
        // From API 23 (M), drawing over other apps needs the overlay permission; without it the
        // user is sent to grant it and the service is not toggled, while older versions toggle
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(getActivity())) {
                toggleFitService();
            } else {
                AppUtils.requestOverlayPermission(getActivity());
            }
        } else {
            toggleFitService();
        }
    }

    @Subscribe
    public void onVote(NamedCount data) {
        DatabaseReference databaseReference = null;
        if (!TextUtils.isEmpty(data.id)) {
            // type picks the node: 1 the spot's up child, 2 its down child, 3 and 4 the spot node
            // itself. Any other type leaves the reference null, so no transaction runs; for
            // example, id "a1" with type 2 targets pokeSpot/a1/down.
            switch (data.type) {
                case 1:
                    databaseReference = pokeSpotRef.child(data.id).child("up");
                    break;
                case 2:
                    databaseReference = pokeSpotRef.child(data.id).child("down");
                    break;
                case 3:
                    databaseReference = pokeSpotRef.child(data.id);
                    break;
                case 4:
                    databaseReference = pokeSpotRef.child(data.id);
                    break;
            }
            attachVoteListener(data, databaseReference);
        }
    }

    /**
     * A Slot event retries map setup and location updates, which both do nothing while permission
     * is still missing.
     */
    @Subscribe
    public void permission(Slot data) {
        initMap();
        startLocationUpdates();
    }

    @Subscribe
    public void stopFitService(Placeholder extras) {
        // The button is re-enabled only when preferences report the service as stopped; otherwise
        // it stays disabled.
        if (!AppPreferences.getInstance().isFitServiceRunning()) {
            // Service is inactive
            buttonStartFit.setClickable(true);
            buttonStartFit.setText(getString(R.string.start_fit));
        }
    }

    private void startFitService() {
        // The intent is kept in chatHeadIntent so toggleFitService can stop the same service
        // later.
        chatHeadIntent = new Intent(getActivity(), ChatHeadService.class);
        getActivity().startService(chatHeadIntent);
    }

    private void toggleFitService() {
        // There are three states. A running service is stopped, an open session is asked to stop
        // via StopFitRequest, and otherwise the service is started. Both stop paths disable the
        // button until a stop event or onResume() enables it again.
        if (AppPreferences.getInstance().isFitServiceRunning()) {
            buttonStartFit.setClickable(false);
            if (chatHeadIntent == null) {
                chatHeadIntent = new Intent(getActivity(), ChatHeadService.class);
            }
            getActivity().stopService(chatHeadIntent);
            buttonStartFit.setText(getString(R.string.stopping));
        } else if (!TextUtils.isEmpty(userPreferences.getSessionId())) {
            buttonStartFit.setClickable(false);
            EventBus.getDefault().post(new StopFitRequest());
            buttonStartFit.setText(getString(R.string.stopping));
        } else {
            startFitService();
            buttonStartFit.setText(getString(R.string.stop_fit));
        }
    }

    /**
     * An Anchor event shows the same disabled stopping state as the stop paths of
     * toggleFitService.
     */
    @Subscribe
    public void stoppingFitService(Anchor object) {
        buttonStartFit.setClickable(false);
        buttonStartFit.setText(getString(R.string.stopping));
    }

    @Override
    public void onResume() {
        super.onResume();
        mapFragment.onResume();
        // Spots whose ids are in the deleted list from preferences lose their markers here.
        for (String spotId : AppPreferences.getInstance().getDeletedPokemons()) {
            removeSpotMarker(spotId);
        }
        if (searchRadius != com.lanvoria.android.gocompanion.prefs.AppPreferences.getInstance().getSearchRadius()) {
            searchRadius = com.lanvoria.android.gocompanion.prefs.AppPreferences.getInstance().getSearchRadius();
        }

        // The button is always re-enabled here and its label set from whether the service is
        // running, which ends any stopping state.
        buttonStartFit.setClickable(true);
        if (AppPreferences.getInstance().isFitServiceRunning()) {
            buttonStartFit.setText(getString(R.string.stop_fit));
        } else {
            buttonStartFit.setText(getString(R.string.start_fit));
        }
    }

    @Override
    public void onPause() {
        // Pause is passed to the child map fragment, matching the resume call in onResume.
        mapFragment.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregister event listener
        EventBus.getDefault().unregister(this);
        // stopService matches by component, so a fresh intent naming SearchService stops it even
        // when this instance never started it, for example after recreation.
        if (searchIntent == null) {
            searchIntent = new Intent(getActivity(), SearchService.class);
        }
        // Stop search service
        getActivity().stopService(searchIntent);
        super.onDestroy();
    }
}
