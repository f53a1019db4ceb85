/*
 * Drives FitDetailsActivity against a Realm session made in setUp: open starts it with the id
 * extra and settles the loopers, while view, click and text read or tap its views. Each test
 * checks what the screen shows for the stored session, for an unknown id or for the running
 * session. tearDown ends the activity's lifecycle and closes the Realm.
 */
package com.lanvoria.android.gocompanion.activity;

import static com.lanvoria.android.gocompanion.TestSupport.resetLibraries;
import static com.lanvoria.android.gocompanion.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.TestSupport;
import com.lanvoria.android.gocompanion.data.FitSessionPrefs;
import com.lanvoria.android.gocompanion.data.Session;
import com.lanvoria.android.gocompanion.data.Waypoint;
import com.lanvoria.android.gocompanion.model.Token;
import com.lanvoria.android.gocompanion.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * The details of one recorded session: stats, route map, banner; Delete for a finished session,
 * Refresh for the running one.
 */
@RunWith(RobolectricTestRunner.class)
public class FitDetailsActivityTest {

    /**
     * A fixed start in ms, so the expected title can be computed with the same formatter the
     * screen uses.
     */
    private static final long START = 1_500_000_000_000L;

    private Application app;
    private Realm realm;
    private ActivityController<FitDetailsActivity> details;

    /** Hears refresh requests, which the running fitness service answers. */
    public static class Refreshes {
        /**
         * Counts Token events; the running-session test reads it after opening and again after
         * Refresh.
         */
        int heard;

        @Subscribe
        public void onToken(Token token) {
            heard++;
        }
    }

    @Before
    public void setUp() throws Exception {
        resetLibraries();
        app = RuntimeEnvironment.getApplication();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            Session session = r.createObject(Session.class);
            session.setName("FIT_1");
            session.setStartTime(START);
            // The session lasts 3,725,000 ms, which is 3725 s: 3725 / 3600 = 1 h, 3725 / 60 % 60 =
            // 2 min and 3725 % 60 = 5 s, so the duration reads 01:02:05.
            session.setEndTime(START + 3_725_000);
            session.setStepCount(4321);
            session.setDistance(3141f);
            session.setCalorie(15250f);
            session.setLastLat(48.86);
            session.setLastLng(2.36);
            RealmList<Waypoint> points = new RealmList<>();
            // Three points make the route; the last one equals lastLat and lastLng, which is where
            // the test expects the marker.
            for (double[] p : new double[][] {{48.85, 2.35}, {48.855, 2.355}, {48.86, 2.36}}) {
                Waypoint waypoint = r.createObject(Waypoint.class);
                // Ids come from the latitude times 1000, which keeps the three ids apart.
                waypoint.setId((long) (p[0] * 1000));
                waypoint.setLat(p[0]);
                waypoint.setLng(p[1]);
                points.add(waypoint);
            }
            session.setPoints(points);
        });
    }

    @After
    public void tearDown() {
        // Null when a test failed before open; otherwise the activity is taken down to destroyed
        // so it doesn't outlive the test.
        if (details != null) {
            details.pause().stop().destroy();
        }
        realm.close();
    }

    private void open(String id) {
        details = Robolectric.buildActivity(FitDetailsActivity.class,
                new Intent(app, FitDetailsActivity.class).putExtra("id", id)).setup();
        // Settles so that work the activity posted to any looper has run before the test asserts.
        settle();
    }

    private View view(int id) {
        return details.get().findViewById(id);
    }

    private void click(int id) {
        TestSupport.click(view(id));
        settle();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void aFinishedSessionShowsItsStatsAndRouteAndCanBeDeleted() {
        open("FIT_1");

        assertEquals(AppUtils.formatTimestamp(START), details.get().getSupportActionBar().getTitle());
        assertEquals(AppUtils.formatDuration(START, START + 3_725_000), text(R.id.duration));
        // The stored distance 3141 and calorie 15250 are expected as 3.14 km and 15.25 kcal, each
        // divided by 1000 and shown with two decimals.
        assertEquals("3.14 km", text(R.id.distance));
        assertEquals("4321", text(R.id.steps));
        assertEquals("15.25 kcal", text(R.id.calories));
        final GoogleMap[] map = new GoogleMap[1];
        ((MapView) ((ViewGroup) view(R.id.map_container)).getChildAt(0)).getMapAsync(m -> map[0] = m);
        settle();
        List<LatLng> route = Arrays.asList(new LatLng(48.85, 2.35), new LatLng(48.855, 2.355),
                new LatLng(48.86, 2.36));
        assertEquals(route, map[0].getPolylines().get(0).getPoints());
        assertEquals(new LatLng(48.86, 2.36), map[0].getMarkers().get(0).getPosition());
        assertEquals(1, ((ViewGroup) view(R.id.layout_ads)).getChildCount());
        assertEquals(View.GONE, view(R.id.button_refresh).getVisibility());

        click(R.id.button_delete);
        assertNull(realm.where(Session.class).equalTo("id", "FIT_1").findFirst());
        assertTrue(details.get().isFinishing());
    }

    @Test
    public void aSessionNoLongerStoredOpensEmptyAndDeleteCloses() {
        // An id with no stored session still opens; the fields stay empty and Delete only closes
        // the screen.
        open("FIT_deleted");
        assertEquals("", text(R.id.steps));
        click(R.id.button_delete);
        assertTrue(details.get().isFinishing());
    }

    @Test
    public void theRunningSessionOffersRefreshInsteadOfDelete() {
        // Marking FIT_1 as the running session is what swaps Delete for Refresh.
        new FitSessionPrefs(app).setSessionId("FIT_1");
        Refreshes refreshes = new Refreshes();
        // Registered before open, because the activity already posts one Token while opening; that
        // makes the first count 1 and the count after Refresh 2.
        EventBus.getDefault().register(refreshes);
        open("FIT_1");
        assertEquals(View.VISIBLE, view(R.id.button_refresh).getVisibility());
        assertEquals(View.GONE, view(R.id.button_delete).getVisibility());
        assertEquals(1, refreshes.heard);

        click(R.id.button_refresh);
        assertEquals(2, refreshes.heard);
    }
}
