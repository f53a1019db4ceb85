/*
 * These tests run SearchService against two location reports stored before it starts and check
 * what reaches Realm and the EventBus. setUp stores a Place, the reporter's profile under
 * user/person-1, and two reports made through ReportUploader, and keeps their keys in near and
 * far. It then registers MapEvents, which records spot enter and exit events as strings and ids.
 * startAt sends the service a location; the first call creates the service and later calls restart
 * the same instance.
 */
package com.lanvoria.android.gocompanion.service;

import static com.lanvoria.android.gocompanion.TestSupport.resetLibraries;
import static com.lanvoria.android.gocompanion.TestSupport.settle;
import static com.lanvoria.android.gocompanion.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Location;

import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.data.Category;
import com.lanvoria.android.gocompanion.data.Place;
import com.lanvoria.android.gocompanion.data.ReportUploader;
import com.lanvoria.android.gocompanion.data.Sighting;
import com.lanvoria.android.gocompanion.data.Spot;
import com.lanvoria.android.gocompanion.model.PokemonRecord;
import com.lanvoria.android.gocompanion.model.TitleHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class SearchServiceTest {

    /** Receives the map events as PokeMapFragment does. */
    public static class MapEvents {
        /**
         * Each entry has the form "key name latitude", for example near + " Fountain 52.5227".
         */
        final List<String> entered = new ArrayList<>();
        final List<String> exited = new ArrayList<>();

        @Subscribe
        public void onSpotEnter(PokemonRecord record) {
            entered.add(record.id + " " + record.pokemon.getName() + " " + record.location.latitude);
        }

        @Subscribe
        public void onSpotExit(TitleHolder holder) {
            exited.add(holder.id);
        }
    }

    private final MapEvents events = new MapEvents();
    private Realm realm;
    private String near;
    private String far;
    private ServiceController<SearchService> service;

    @Before
    public void setUp() throws Exception {
        resetLibraries();
        // The pid is set before sign-in; the profile and the expected Category are both keyed by
        // person-1.
        AppPreferences.getInstance().setPid("person-1");
        FirebaseUser user = signIn();
        realm = Realm.getDefaultInstance();
        // The place id p-7 that both reports use, so a sighting can take its name, Fountain, from
        // here.
        realm.executeTransaction(r -> {
            Place place = new Place();
            place.id = "p-7";
            place.name = "Fountain";
            r.copyToRealmOrUpdate(place);
        });
        // The reporter's profile, as the login screen saves it, and two reports made by the app:
        // one 300 m from the search centre, one 5 km away.
        Map<String, Object> profile = new HashMap<>();
        profile.put("name", "Ana");
        profile.put("photo", "https://example.com/ana.png");
        FirebaseDatabase.getInstance().getReference("user").child("person-1").setValue(profile);
        ReportUploader uploader = new ReportUploader(user);
        // The keys reach near and far only in these callbacks, which run before settle returns.
        uploader.reportSpot("p-7", new GeoLocation(52.5227, 13.405), (key, error) -> near = key);
        uploader.reportSpot("p-7", new GeoLocation(52.565, 13.405), (key, error) -> far = key);
        settle();
        // Registered only once the reports exist, so the lists hold nothing but the service's
        // events.
        EventBus.getDefault().register(events);
    }

    private void startAt(double lat, double lng) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchService.class)
                .putExtra("CURRENT_LOCATION", location);
        // The first call builds and starts the service with start id 1. Later calls give the
        // running instance a new intent with start id 2, as the system does for a service that is
        // already running.
        if (service == null) {
            service = Robolectric.buildService(SearchService.class, intent).create().startCommand(0, 1);
        } else {
            service.withIntent(intent).startCommand(0, 2);
        }
        settle();
    }

    @Test
    public void aSpotWithinTheRadiusIsStoredWithItsReporterAndShownOnTheMap() {
        startAt(52.52, 13.405);

        assertEquals(1, events.entered.size());
        assertEquals(near + " Fountain 52.5227", events.entered.get(0));
        Spot spot = realm.where(Spot.class).equalTo("id", near).findFirst();
        assertNotNull(spot);
        assertEquals(52.5227, spot.getLatitude(), 1e-9);
        // The report 5 km away is not stored.
        assertNull(realm.where(Spot.class).equalTo("id", far).findFirst());
        Sighting sighting = realm.where(Sighting.class).equalTo("id", near).findFirst();
        assertEquals("Fountain", sighting.getPlace().getName());
        // A new sighting is not verified and carries a timestamp; its Category comes from the
        // reporter's profile.
        assertEquals(Boolean.FALSE, sighting.verified);
        assertTrue(sighting.getTimestamp() > 0);
        assertEquals("Ana", sighting.getCategory().getName());
        assertEquals("https://example.com/ana.png", sighting.getCategory().getImageUrl());
        assertNotNull(realm.where(Category.class).equalTo("pId", "person-1").findFirst());
    }

    @Test
    public void aDeletedReportLeavesTheMapAndAStoppedServiceReportsNoMore() {
        startAt(52.52, 13.405);

        // The reports live under locPokemon; removing one there makes the running search send its
        // exit and drop the stored Spot.
        new GeoFire(FirebaseDatabase.getInstance().getReference("locPokemon")).removeLocation(near);
        settle();
        assertEquals(List.of(near), events.exited);
        assertNull(realm.where(Spot.class).equalTo("id", near).findFirst());

        // A second start moves the search; once stopped, neither search reports any more.
        startAt(52.565, 13.405);
        // The far report now counts as entered, which makes two enter events in all.
        assertEquals(2, events.entered.size());
        service.destroy();
        new ReportUploader(FirebaseAuth.getInstance().getCurrentUser())
                .reportSpot("p-7", new GeoLocation(52.521, 13.405), (key, error) -> { });
        settle();
        // No enter event arrives for the new report once the service is destroyed.
        assertEquals(2, events.entered.size());
    }
}
