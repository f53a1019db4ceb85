package com.lanvoria.android.gocompanion.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.firebase.geofire.GeoLocation;
import com.google.android.gms.auth.api.signin.LocalAccountSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.FirebaseDatabase;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.data.Category;
import com.lanvoria.android.gocompanion.data.Place;
import com.lanvoria.android.gocompanion.data.ReportUploader;
import com.lanvoria.android.gocompanion.data.Sighting;
import com.lanvoria.android.gocompanion.data.Spot;
import com.lanvoria.android.gocompanion.model.Measurement;
import com.lanvoria.android.gocompanion.model.PokemonRecord;
import com.lanvoria.android.gocompanion.model.TitleHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class SearchServiceTest {

    /** Receives the map events as PokeMapFragment does. */
    public static class MapEvents {
        final List<String> entered = new ArrayList<>();
        final List<String> exited = new ArrayList<>();

        @Subscribe
        public void onSpotEnter(PokemonRecord record) {
            entered.add(record.id + " " + record.pokemon.b() + " " + record.location.latitude);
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
    public void setUp() {
        AppPreferences.getInstance().setPid("person-1");
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(
                LocalAccountSettings.idTokenFor(LocalAccountSettings.getId()), null));
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            Place place = new Place();
            place.a("p-7");
            place.b("Fountain");
            r.copyToRealmOrUpdate(place);
        });
        // The reporter's profile, as the login screen saves it, and two reports made by the app:
        // one 300 m from the search centre, one 5 km away.
        Map<String, Object> profile = new HashMap<>();
        profile.put("name", "Ana");
        profile.put("photo", "https://example.com/ana.png");
        FirebaseDatabase.getInstance().getReference("user").child("person-1").setValue(profile);
        ReportUploader uploader = new ReportUploader(FirebaseAuth.getInstance().getCurrentUser());
        uploader.reportSpot("p-7", new GeoLocation(52.5227, 13.405), (key, error) -> near = key);
        uploader.reportSpot("p-7", new GeoLocation(52.565, 13.405), (key, error) -> far = key);
        idle();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    /** Lets the service's search thread and then the main thread run what they were given. */
    private static void idle() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void startAt(double lat, double lng) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchService.class)
                .putExtra("CURRENT_LOCATION", location);
        service = Robolectric.buildService(SearchService.class, intent).create().startCommand(0, 1);
        idle();
    }

    @Test
    public void aSpotWithinTheRadiusIsStoredWithItsReporterAndShownOnTheMap() {
        startAt(52.52, 13.405);

        assertEquals(1, events.entered.size());
        assertEquals(near + " Fountain 52.5227", events.entered.get(0));
        Spot spot = realm.where(Spot.class).equalTo("id", near).findFirst();
        assertNotNull(spot);
        assertEquals(52.5227, spot.b(), 1e-9);
        assertNull(realm.where(Spot.class).equalTo("id", far).findFirst());
        Sighting sighting = realm.where(Sighting.class).equalTo("id", near).findFirst();
        assertEquals("Fountain", sighting.b().b());
        assertEquals(Boolean.FALSE, sighting.e());
        assertTrue(sighting.f() > 0);
        assertEquals("Ana", sighting.c().b());
        assertEquals("https://example.com/ana.png", sighting.c().c());
        assertNotNull(realm.where(Category.class).equalTo("pId", "person-1").findFirst());
    }

    @Test
    public void spotsLeavingTheMovedQueryAreRemovedAndNewOnesShown() {
        startAt(52.52, 13.405);

        EventBus.getDefault().post(new Measurement(new GeoLocation(52.566, 13.405), 1.0));
        idle();

        assertEquals(1, events.exited.size());
        assertEquals(near, events.exited.get(0));
        assertNull(realm.where(Spot.class).equalTo("id", near).findFirst());
        assertEquals(far + " Fountain 52.565", events.entered.get(1));

        // A deleted report leaves the query too; a stopped service reports nothing more.
        new com.firebase.geofire.GeoFire(FirebaseDatabase.getInstance().getReference("locPokemon"))
                .removeLocation(far);
        idle();
        assertEquals(far, events.exited.get(1));
        service.destroy();
        new ReportUploader(FirebaseAuth.getInstance().getCurrentUser())
                .reportSpot("p-7", new GeoLocation(52.566, 13.405), (key, error) -> { });
        idle();
        assertEquals(2, events.entered.size());
    }
}
