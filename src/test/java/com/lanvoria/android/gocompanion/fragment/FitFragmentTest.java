/*
 * Robolectric test that stores three fit sessions in the default Realm and checks how the fit tab
 * of MainActivity lists and opens them. The sessions differ only in name, start time and step
 * count, so the row order can be read from the steps column. The test finds FitFragment through
 * the activity's fragment manager and lays its RecyclerView out. It then checks the first row's
 * text, the marker on that row's static map and the intent a click starts.
 */
package com.lanvoria.android.gocompanion.fragment;

import static com.lanvoria.android.gocompanion.TestSupport.click;
import static com.lanvoria.android.gocompanion.TestSupport.layOut;
import static com.lanvoria.android.gocompanion.TestSupport.resetLibraries;
import static com.lanvoria.android.gocompanion.TestSupport.savePersonalDetails;
import static com.lanvoria.android.gocompanion.TestSupport.settle;
import static com.lanvoria.android.gocompanion.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.activity.FitDetailsActivity;
import com.lanvoria.android.gocompanion.activity.MainActivity;
import com.lanvoria.android.gocompanion.data.Session;
import com.lanvoria.android.gocompanion.util.AppUtils;
import com.lanvoria.android.gocompanion.view.StaticMapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.realm.Realm;

/**
 * The fit tab of the main screen: the recorded sessions, newest first; a row opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class FitFragmentTest {

    /**
     * Built inside the test; tearDown takes it through pause, stop and destroy in that order.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        resetLibraries();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    /**
     * Writes one Session in its own transaction and closes this Realm instance afterwards. End
     * time is start plus 30 * 60 * 1000 = 1,800,000 ms, so every row has the same thirty-minute
     * duration.
     */
    private static void save(final String id, final long start, final long steps) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            Session session = r.createObject(Session.class);
            session.setName(id);
            session.setStartTime(start);
            session.setEndTime(start + 30 * 60 * 1000);
            session.setStepCount(steps);
            session.setDistance(2500f);
            session.setCalorie(120.7f);
            session.setLastLat(48.85);
            session.setLastLng(2.35);
        });
        realm.close();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theFitTabListsSessionsNewestFirstAndOpensOne() {
        signIn();
        savePersonalDetails("180", "72.5");
        // Start times are inserted out of order, at offsets 0, 300,000 and 200,000 ms from the
        // first, so newest first gives FIT_3000, FIT_2000, FIT_1000.
        save("FIT_1000", 1_500_000_000_000L, 1000);
        save("FIT_3000", 1_500_000_300_000L, 3000);
        save("FIT_2000", 1_500_000_200_000L, 2000);

        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        FitFragment tab = null;
        // There is no break, so if several FitFragments were attached the last one found would be
        // kept.
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FitFragment) {
                tab = (FitFragment) fragment;
            }
        }
        assertNotNull(tab);
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.list_fit_sessions);
        // RecyclerView creates rows only during layout, and without it findViewByPosition would
        // return null.
        layOut(list);
        settle();

        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals(AppUtils.formatTimestamp(1_500_000_300_000L), text(first, R.id.start_time));
        assertEquals(AppUtils.formatDuration(0, 30 * 60 * 1000), text(first, R.id.duration));
        // 2500 m is shown as 2500 / 1000 = 2.50 km, and 120.7 calories as 120, cut down rather
        // than rounded up.
        assertEquals("2.50 km", text(first, R.id.distance));
        assertEquals("3000", text(first, R.id.steps));
        assertEquals("120 cal", text(first, R.id.calories));
        assertEquals("2000", text(list.getLayoutManager().findViewByPosition(1), R.id.steps));
        StaticMapView staticMap = (StaticMapView) first.findViewById(R.id.static_map);
        // A one-element array lets the getMapAsync lambda hand the map out; it is read only after
        // settle.
        final GoogleMap[] map = new GoogleMap[1];
        ((MapView) staticMap.getChildAt(0)).getMapAsync(googleMap -> map[0] = googleMap);
        settle();
        // The marker sits at the session's last latitude and longitude, the same for all three
        // sessions.
        assertEquals(new LatLng(48.85, 2.35), map[0].getMarkers().get(0).getPosition());

        click(first);
        Intent details = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(FitDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen learns which session to show from its name, passed in the id extra.
        assertEquals("FIT_3000", details.getStringExtra("id"));
    }
}
