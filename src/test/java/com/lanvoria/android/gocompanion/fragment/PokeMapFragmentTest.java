/*
 * Robolectric tests host PokeMapFragment in a bare AppCompatActivity under the tag map_tab and
 * follow it through location, search, reporting and voting. setUp signs in, seeds the creature and
 * map-object catalogues, opens a Realm for checks and gives the GPS provider a last known place at
 * LAT, LNG. Each test then grants permission as it needs, reports spots through ReportUploader and
 * opens the tab. The tab's map is captured through getMapAsync, the SearchService it starts is run
 * by hand from the recorded intent, and screens it opens for a result are built, with their
 * results fed back through the host. tearDown destroys the host and the service only when a test
 * created them.
 */
package com.lanvoria.android.gocompanion.fragment;

import static com.lanvoria.android.gocompanion.TestSupport.click;
import static com.lanvoria.android.gocompanion.TestSupport.read;
import static com.lanvoria.android.gocompanion.TestSupport.resetLibraries;
import static com.lanvoria.android.gocompanion.TestSupport.settle;
import static com.lanvoria.android.gocompanion.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.firebase.geofire.GeoLocation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.SecurityRules;
import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.activity.SearchActivity;
import com.lanvoria.android.gocompanion.activity.SelectionActivity;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.data.ReportUploader;
import com.lanvoria.android.gocompanion.data.Sighting;
import com.lanvoria.android.gocompanion.data.Spot;
import com.lanvoria.android.gocompanion.model.Slot;
import com.lanvoria.android.gocompanion.service.SearchService;
import com.mopub.mobileads.MoPubView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;

/**
 * The map tab as MainActivity hosts it: PokeMapFragment in an AppCompat activity, with the search
 * service it starts, the screens it opens for a result and the spot sheet it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PokeMapFragmentTest {

    /**
     * Device position used throughout. At about 111 m per 0.001 degree of latitude, an offset of
     * 0.003 is roughly 330 m and 0.05 roughly 5.6 km.
     */
    private static final double LAT = 52.52;
    private static final double LNG = 13.405;

    private Application app;
    private Realm realm;
    private ActivityController<AppCompatActivity> host;
    /**
     * Set by runSearchService; stays null if a test never runs the service, which tearDown checks.
     */
    private ServiceController<SearchService> search;
    /**
     * Reassigned after recreation, when the tab is looked up again by its tag.
     */
    private PokeMapFragment fragment;
    /**
     * Replaced on every takeMap call; all marker and circle checks read the map taken last.
     */
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        resetLibraries();
        app = RuntimeEnvironment.getApplication();
        signIn();
        com.lanvoria.android.gocompanion.util.DataSeeder.seedPokemonObjects(app);
        com.lanvoria.android.gocompanion.util.DataSeeder.seedPokemons(app);
        settle();
        realm = Realm.getDefaultInstance();
        // The shadow location manager answers last-known-location requests with this fix unless a
        // test clears it.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(LAT, LNG));
    }

    @After
    public void tearDown() {
        if (host != null) {
            host.pause().stop().destroy();
        }
        if (search != null) {
            search.destroy();
        }
    }

    private LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    private static Location location(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** A report made through the app's uploader; returns its key. */
    private String report(String placeId, double lat, double lng) {
        // A single-slot array lets the completion lambda store the key; report returns null if the
        // callback has not run by the time settle returns.
        final String[] key = new String[1];
        new ReportUploader(FirebaseAuth.getInstance().getCurrentUser())
                .reportSpot(placeId, new GeoLocation(lat, lng), (k, error) -> key[0] = k);
        settle();
        return key[0];
    }

    /**
     * Without this grant the tab opens with no circle and starts no search, as
     * grantingLocationLaterSetsTheMapUp shows.
     */
    private void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Opens the map tab and takes its map. */
    private void openMapTab() {
        // The fragment is added with commitNow so that its view exists before settle and takeMap;
        // the map_tab tag is how the recreation test finds it again.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        fragment = new PokeMapFragment();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "map_tab").commitNow();
        settle();
        takeMap();
    }

    /** Takes the map tab's map the way the app takes it, through getMapAsync. */
    private void takeMap() {
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentByTag("map"))
                .getMapAsync(googleMap -> map = googleMap);
        // The map field is set only inside the async callback, so it is read after settle.
        settle();
    }

    /** Runs the search service the map tab started, with the intent it started it with. */
    private Intent runSearchService() {
        // Takes the next recorded startService intent and asserts it targets SearchService. It
        // then runs create and one start command with that same intent, so the service sees the
        // extras the tab sent.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(SearchService.class.getName(), intent.getComponent().getClassName());
        search = Robolectric.buildService(SearchService.class, intent).create().startCommand(0, 1);
        settle();
        return intent;
    }

    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    private List<String> markerTitles() {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    /**
     * Markers are matched by tag against report keys; null means that spot is not on the map.
     */
    private Marker marker(String tag) {
        for (Marker marker : map.getMarkers()) {
            if (tag.equals(marker.getTag())) {
                return marker;
            }
        }
        return null;
    }

    /** Opens the activity the map tab started for a result and returns it, set up and visible. */
    private <T extends Activity> T startedForResult(Class<T> type, ShadowActivity.IntentForResult[] started) {
        // The array slot hands the recorded IntentForResult back to the caller, which needs it
        // later for returnResult.
        started[0] = shadowOf(host.get()).getNextStartedActivityForResult();
        assertEquals(type.getName(), started[0].intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started[0].intent).setup().get();
        settle();
        return activity;
    }

    private void returnResult(Activity screen, ShadowActivity.IntentForResult started) {
        // The screen must have finished itself. Its result code and data are then delivered to the
        // host, which routes them to the fragment that asked.
        assertTrue(screen.isFinishing());
        shadowOf(host.get()).receiveResult(started.intent, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        settle();
    }

    private static View rowTitled(RecyclerView list, String title) {
        // Only rows currently laid out as children are searched, so a title outside the visible
        // rows gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.title_pokemon)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static List<String> rowTitles(RecyclerView list) {
        // Collects the titles of the laid-out rows only, in child order.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title_pokemon)).getText().toString());
        }
        return titles;
    }

    @Test
    public void openingTheMapTabCentresOnTheDeviceAndStartsTheNearbySearch() {
        grantLocation();
        // The radius setting is stored as text in kilometres: 2.0 becomes a 2000 m circle below.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.key_search_radius), "2.0").commit();
        // A Spot stored before the tab opens is gone afterwards, as the zero count below checks.
        realm.executeTransaction(r -> r.createObject(Spot.class).setName("left-from-before"));

        openMapTab();

        assertEquals(new LatLng(LAT, LNG), map.getCameraPosition().target);
        // The camera starts on the last known place at zoom 15.
        assertEquals(15f, map.getCameraPosition().zoom, 0f);
        Circle circle = map.getCircles().get(0);
        assertEquals(new LatLng(LAT, LNG), circle.getCenter());
        assertEquals(2000.0, circle.getRadius(), 0.0);
        assertEquals(1, ((MoPubView) view(R.id.adView)).getChildCount());
        assertEquals(0, realm.where(Spot.class).findAll().size());
        // The search service receives the starting place in the CURRENT_LOCATION extra.
        Location start = runSearchService().getParcelableExtra("CURRENT_LOCATION");
        assertEquals(LAT, start.getLatitude(), 0.0);
        assertEquals(LNG, start.getLongitude(), 0.0);
    }

    @Test
    public void grantingLocationLaterSetsTheMapUp() {
        openMapTab();
        assertTrue(map.getCircles().isEmpty());
        // Before the grant, no service has been started.
        assertNull(shadowOf(app).peekNextStartedService());

        grantLocation();
        // The grant alone is followed by a Slot posted on the default EventBus before the map is
        // expected to set up.
        EventBus.getDefault().post(new Slot());
        settle();

        assertEquals(new LatLng(LAT, LNG), map.getCameraPosition().target);
        assertEquals(1, map.getCircles().size());
        runSearchService();
        // Updates are requested too: a move of about 55 m is not followed, one of 220 m is.
        shadowOf(locationManager()).simulateLocation(location(LAT + 0.0005, LNG));
        settle();
        assertEquals(new LatLng(LAT, LNG), map.getCameraPosition().target);
        shadowOf(locationManager()).simulateLocation(location(LAT + 0.002, LNG));
        settle();
        assertEquals(new LatLng(LAT + 0.002, LNG), map.getCameraPosition().target);
    }

    @Test
    public void withoutALastKnownPlaceTheFirstFixCentresTheMapAndMovesAreFollowed() {
        grantLocation();
        // Clearing the last known place leaves nothing to centre on, so no circle is drawn until a
        // fix arrives.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        openMapTab();
        assertTrue(map.getCircles().isEmpty());

        shadowOf(locationManager()).simulateLocation(location(LAT, LNG));
        settle();
        assertEquals(new LatLng(LAT, LNG), map.getCameraPosition().target);
        // The search is run after the first fix has centred the map.
        runSearchService();
        shadowOf(locationManager()).simulateLocation(location(LAT + 0.002, LNG));
        settle();
        // The circle follows a later fix 0.002 degree, about 220 m, north.
        assertEquals(new LatLng(LAT + 0.002, LNG), map.getCircles().get(0).getCenter());
    }

    @Test
    public void afterTurningTheDeviceTheSearchRunsAgainAndMarkersOpenTheirSheet() {
        grantLocation();
        String near = report("pm_1", LAT + 0.003, LNG);
        openMapTab();
        runSearchService();

        // Recreation stops the running SearchService, and the old service controller is destroyed
        // by hand before a fresh one runs.
        host.recreate();
        settle();
        assertEquals(SearchService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        search.destroy();
        // After recreation the tab is fetched again by its tag and its map taken anew, since the
        // earlier references may belong to the destroyed activity.
        fragment = (PokeMapFragment) host.get().getSupportFragmentManager().findFragmentByTag("map_tab");
        takeMap();
        runSearchService();

        // One circle, not two, after the second search.
        assertEquals(1, map.getCircles().size());
        assertTrue(map.clickMarker(marker(near)));
        settle();
        assertNotNull(sheet());
    }

    @Test
    public void nearbySpotsFollowTheSearchArea() {
        grantLocation();
        String near = report("pm_1", LAT + 0.003, LNG);
        String far = report("pm_2", LAT + 0.05, LNG);
        openMapTab();
        runSearchService();

        // The near spot at about 330 m is shown, and the far one at about 5.6 km is left out of
        // the first search.
        assertEquals(1, map.getMarkers().size());
        Marker shown = marker(near);
        assertEquals("Leafling", shown.getTitle());
        assertEquals(new LatLng(LAT + 0.003, LNG), shown.getPosition());
        assertNotNull(shown.getIcon());

        // Panning the map moves the circle and the search: the near spot leaves, the far one enters.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LAT + 0.05, LNG), 15));
        // idleCamera ends the pan, and the circle and the search then move to the new centre.
        map.idleCamera();
        settle();
        assertEquals(new LatLng(LAT + 0.05, LNG), map.getCircles().get(0).getCenter());
        assertEquals(1, map.getMarkers().size());
        assertEquals("Emberkit", marker(far).getTitle());

        // While panned, device moves are not followed; after the my-location button they are.
        shadowOf(locationManager()).simulateLocation(location(LAT + 0.0015, LNG));
        settle();
        // A fix 0.0015 degree north does not bring the near spot back while the map is panned.
        assertNull(marker(near));
        map.clickMyLocationButton();
        shadowOf(locationManager()).simulateLocation(location(LAT, LNG));
        settle();
        assertEquals(new LatLng(LAT, LNG), map.getCircles().get(0).getCenter());
        assertNotNull(marker(near));
        assertNull(marker(far));

        // Back from another screen, device moves are followed again.
        host.pause().stop().start().resume();
        settle();
        shadowOf(locationManager()).simulateLocation(location(LAT + 0.046, LNG));
        settle();
        assertEquals(new LatLng(LAT + 0.046, LNG), map.getCircles().get(0).getCenter());
        assertNotNull(marker(far));
    }

    @Test
    public void resumingDropsReportsDeletedElsewhereAndTakesTheNewRadius() {
        grantLocation();
        String deleted = report("pm_1", LAT + 0.003, LNG);
        String kept = report("pm_2", LAT - 0.003, LNG);
        openMapTab();
        runSearchService();
        // Both spots are about 330 m away, one north and one south, so both are on the map.
        assertEquals(2, map.getMarkers().size());

        // My reports deletes one and the settings change the radius while the map is paused.
        host.pause();
        // The deleted key is written while the tab is paused, so resume has to read it back and
        // drop that marker.
        AppPreferences.getInstance().setDeletedPokemons(Collections.singleton(deleted));
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.key_search_radius), "5.0").commit();
        host.resume();
        settle();

        assertNull(marker(deleted));
        assertNotNull(marker(kept));
        // The radius is checked after an idle-camera event, with 5.0 km becoming 5000 m.
        map.idleCamera();
        assertEquals(5000.0, map.getCircles().get(0).getRadius(), 0.0);
    }

    @Test
    public void reportingASightingStoresItAtTheMapCentre() {
        grantLocation();
        openMapTab();
        // The camera is moved 0.01 degree north of the device, so the stored place can be told
        // apart from the GPS fix.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LAT + 0.01, LNG), 15));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];

        click(view(R.id.button_report));
        SelectionActivity selection = startedForResult(SelectionActivity.class, started);
        RecyclerView grid = (RecyclerView) selection.findViewById(R.id.grid_view_pokemon);
        // Map objects ("po") come before creatures ("pm"), each sorted by name.
        assertEquals(List.of("Gym", "Pokestop", "Emberkit"), rowTitles(grid).subList(0, 3));
        // Clicking the row must finish SelectionActivity, which returnResult asserts.
        rowTitled(grid, "Leafling").performClick();
        returnResult(selection, started[0]);

        // The returned choice shows the pin layout with the picked name before anything is
        // uploaded.
        assertEquals(View.VISIBLE, view(R.id.layout_pin).getVisibility());
        assertEquals("Leafling", ((TextView) view(R.id.text_pokemon)).getText().toString());
        click(view(R.id.button_accept));
        settle();

        assertEquals(View.GONE, view(R.id.layout_pin).getVisibility());
        @SuppressWarnings("unchecked")
        Map<String, Object> spots = (Map<String, Object>) read("pokeSpot");
        assertEquals(1, spots.size());
        String key = spots.keySet().iterator().next();
        assertEquals("pm_1", ((Map<?, ?>) spots.get(key)).get("itemId"));
        assertEquals(List.of(LAT + 0.01, LNG), read("locPokemon/" + key + "/l"));
    }

    @Test
    public void declineHidesThePinAndFailedAcceptsShowTheNetworkError() {
        grantLocation();
        openMapTab();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];

        // Accept with nothing picked.
        click(view(R.id.button_accept));
        // The network_error toast is shown, and the pin layout stays hidden.
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.layout_pin).getVisibility());

        click(view(R.id.button_report));
        SelectionActivity selection = startedForResult(SelectionActivity.class, started);
        rowTitled((RecyclerView) selection.findViewById(R.id.grid_view_pokemon), "Ripplet").performClick();
        returnResult(selection, started[0]);
        click(view(R.id.button_decline));
        assertEquals(View.GONE, view(R.id.layout_pin).getVisibility());

        // A database error on upload.
        ShadowToast.reset();
        // Writes under locPokemon are refused, so the following upload fails.
        SecurityRules.deny("locPokemon");
        click(view(R.id.button_report));
        selection = startedForResult(SelectionActivity.class, started);
        rowTitled((RecyclerView) selection.findViewById(R.id.grid_view_pokemon), "Ripplet").performClick();
        returnResult(selection, started[0]);
        click(view(R.id.button_accept));
        settle();
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // A failed upload also leaves the pin hidden.
        assertEquals(View.GONE, view(R.id.layout_pin).getVisibility());
    }

    @Test
    public void searchingOneKindShowsOnlyItsSpotsUntilCancelled() {
        grantLocation();
        String leafling = report("pm_1", LAT + 0.003, LNG);
        String ripplet = report("pm_3", LAT - 0.003, LNG);
        openMapTab();
        runSearchService();
        assertEquals(2, map.getMarkers().size());
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];

        shadowOf(host.get()).clickMenuItem(R.id.action_search);
        SearchActivity searchScreen = startedForResult(SearchActivity.class, started);
        click(searchScreen.findViewById(R.id.image_cancel));
        returnResult(searchScreen, started[0]);
        // Cancelling the search screen leaves the filter bar hidden and every marker in place.
        assertEquals(View.GONE, view(R.id.layout_pokemon_search).getVisibility());
        assertEquals(2, map.getMarkers().size());

        shadowOf(host.get()).clickMenuItem(R.id.action_search);
        searchScreen = startedForResult(SearchActivity.class, started);
        RecyclerView list = (RecyclerView) searchScreen.findViewById(R.id.list_search_auto_complete);
        // Suggestions are sorted by name with creatures and map objects mixed, unlike the report
        // grid, which puts map objects first.
        assertEquals(List.of("Emberkit", "Gustwing", "Gym"), rowTitles(list).subList(0, 3));
        ((EditText) searchScreen.findViewById(R.id.input_search)).setText("RIPP");
        settle();
        assertEquals(List.of("Ripplet"), rowTitles(list));
        rowTitled(list, "Ripplet").performClick();
        returnResult(searchScreen, started[0]);

        assertEquals(View.VISIBLE, view(R.id.layout_pokemon_search).getVisibility());
        assertEquals("Ripplet", ((TextView) view(R.id.title_pokemon_search)).getText().toString());
        // While the filter is on, only markers of the searched kind remain.
        assertEquals(List.of("Ripplet"), markerTitles());
        assertNotNull(marker(ripplet));

        // Cancelling the filter brings both spots back.
        click(view(R.id.image_cancel_search));
        settle();
        assertEquals(View.GONE, view(R.id.layout_pokemon_search).getVisibility());
        assertEquals(2, map.getMarkers().size());
        assertNotNull(marker(leafling));
        assertNotNull(marker(ripplet));
    }

    @Test
    public void theSpotSheetShowsTheSpotAndUploadsTheVote() {
        grantLocation();
        // The reporter's profile, as the login screen saves it.
        AppPreferences.getInstance().setPid("person-1");
        Map<String, Object> profile = new HashMap<>();
        profile.put("name", "Ana");
        FirebaseDatabase.getInstance().getReference("user").child("person-1").setValue(profile);
        String key = report("pm_1", LAT + 0.003, LNG);
        openMapTab();
        runSearchService();

        assertTrue(map.clickMarker(marker(key)));
        settle();
        PokeSpotBottomSheet sheet = sheet();
        assertEquals("Leafling", text(sheet, R.id.title_pokemon));
        assertFalse(text(sheet, R.id.report_time).isEmpty());
        // A new spot starts with zero up votes and zero down votes.
        assertEquals("0", text(sheet, R.id.up_vote));
        assertEquals("0", text(sheet, R.id.down_vote));
        assertEquals(View.VISIBLE, sheet.getDialog().findViewById(R.id.layout_user).getVisibility());
        assertEquals("Ana", text(sheet, R.id.user_name));
        // Tapping the reporter only shows the chat_implementation_desc toast.
        click(sheet.getDialog().findViewById(R.id.layout_user));
        assertEquals(app.getString(R.string.chat_implementation_desc), ShadowToast.getTextOfLatestToast());

        click(sheet.getDialog().findViewById(R.id.up_vote_image));
        settle();
        // An up vote turns its thumb green and leaves the down thumb black, and the shown up count
        // becomes 1.
        assertEquals(R.drawable.ic_thumb_up_green_24dp, icon(sheet, R.id.up_vote_image));
        assertEquals(R.drawable.ic_thumb_down_black_24dp, icon(sheet, R.id.down_vote_image));
        assertEquals(1, realm.where(Sighting.class).equalTo("id", key).findFirst().getDownvotes());
        assertEquals("1", text(sheet, R.id.up_vote));
        click(sheet.getDialog().findViewById(R.id.button_close));
        settle();
        assertNull(sheet());
        // The server up count is read only after the sheet has been closed, and by then it has
        // reached 1.
        assertEquals(1L, read("pokeSpot/" + key + "/up"));

        // Turning the up vote into a down vote moves it on the server.
        map.clickMarker(marker(key));
        settle();
        sheet = sheet();
        // Reopening the sheet shows the earlier up vote.
        assertEquals(R.drawable.ic_thumb_up_green_24dp, icon(sheet, R.id.up_vote_image));
        click(sheet.getDialog().findViewById(R.id.down_vote_image));
        settle();
        assertEquals(R.drawable.ic_thumb_down_red_24dp, icon(sheet, R.id.down_vote_image));
        assertEquals(2, realm.where(Sighting.class).equalTo("id", key).findFirst().getDownvotes());
        click(sheet.getDialog().findViewById(R.id.chat));
        settle();
        // The server is checked after the chat control is clicked: up has dropped back to 0 and
        // down is 1.
        assertEquals(0L, read("pokeSpot/" + key + "/up"));
        assertEquals(1L, read("pokeSpot/" + key + "/down"));
    }

    /**
     * Returns the bottom sheet among the tab's child fragments, or null once it has been
     * dismissed.
     */
    private PokeSpotBottomSheet sheet() {
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof PokeSpotBottomSheet) {
                return (PokeSpotBottomSheet) child;
            }
        }
        return null;
    }

    private static String text(PokeSpotBottomSheet sheet, int id) {
        return ((TextView) sheet.getDialog().findViewById(id)).getText().toString();
    }

    private static int icon(PokeSpotBottomSheet sheet, int id) {
        // Gives the resource id the drawable was created from, so thumb icons can be compared by
        // id.
        return shadowOf(((ImageView) sheet.getDialog().findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
