/*
 * Checks ReportsActivity's list of the signed-in player's own reports, its row selection and its
 * deletion. The setup seeds the catalogue, files two reports through ReportUploader the way the
 * map does, and then opens the activity. It settles after each step so the database writes and the
 * list update finish before any assertion. Rows are found through the layout manager, so only
 * laid-out rows are visible to the helpers. A row counts as selected when its selection image is
 * visible, and selection mode counts as on while the delete action exists in the view tree.
 */
package com.lanvoria.android.gocompanion.activity;

import static com.lanvoria.android.gocompanion.TestSupport.await;
import static com.lanvoria.android.gocompanion.TestSupport.click;
import static com.lanvoria.android.gocompanion.TestSupport.layOut;
import static com.lanvoria.android.gocompanion.TestSupport.read;
import static com.lanvoria.android.gocompanion.TestSupport.resetLibraries;
import static com.lanvoria.android.gocompanion.TestSupport.settle;
import static com.lanvoria.android.gocompanion.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.firebase.geofire.GeoLocation;
import com.google.firebase.auth.FirebaseUser;
import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.data.LogEntry;
import com.lanvoria.android.gocompanion.data.ReportUploader;
import com.lanvoria.android.gocompanion.util.AppUtils;
import com.lanvoria.android.gocompanion.util.DataSeeder;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportsActivityTest {

    private Realm realm;
    private String uid;
    private ReportsActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        resetLibraries();
        FirebaseUser user = signIn();
        // Kept to build the profile path where the player's reports are listed.
        uid = user.getUid();
        realm = Realm.getDefaultInstance();
        DataSeeder.seedPokemons(RuntimeEnvironment.getApplication());

        // Two reports made the way the map makes them, one after the other (the log's time is the
        // wall clock's, so the second waits for it to move on).
        ReportUploader uploader = new ReportUploader(user);
        uploader.reportSpot("pm_1", new GeoLocation(52.0, 4.0), null);
        settle();
        long now = System.currentTimeMillis();
        // Spins until the millisecond clock moves, so the two reports get different timestamps and
        // the newest-first order is fixed: pm_2, filed second, comes first.
        while (System.currentTimeMillis() == now) {
            Thread.yield();
        }
        uploader.reportSpot("pm_2", new GeoLocation(52.001, 4.001), null);
        settle();

        activity = Robolectric.buildActivity(ReportsActivity.class).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.list_reports);
        // Lets the adapter load its data and lay out its rows.
        settle();
    }

    private View row(int position) {
        // Returns null for a position that is not laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private void tap(int position) {
        click(row(position));
    }

    private boolean selected(int position) {
        return row(position).findViewById(R.id.image_selection).getVisibility() == View.VISIBLE;
    }

    private boolean deleteShown() {
        // The delete action is only in the view tree during selection mode; otherwise findViewById
        // returns null.
        return activity.findViewById(R.id.action_delete) != null;
    }

    @Test
    public void listsOwnReportsNewestFirstAndDeletesTheSelectedOne() throws InterruptedException {
        // Sorting by timestamp, newest first, gives the second report at index 0, matching the
        // list's first row, titled Emberkit.
        RealmResults<LogEntry> entries = realm.where(LogEntry.class).findAll()
                .sort("timestamp", Sort.DESCENDING);
        LogEntry newest = entries.get(0);
        LogEntry older = entries.get(1);
        String newestKey = newest.getKey();
        String newestPid = newest.getPid();
        String olderKey = older.getKey();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Emberkit", ((TextView) row(0).findViewById(R.id.title_pokemon)).getText().toString());
        assertEquals("Leafling", ((TextView) row(1).findViewById(R.id.title_pokemon)).getText().toString());
        assertEquals(AppUtils.formatTimestamp(newest.getTimestamp()),
                ((TextView) row(0).findViewById(R.id.report_date)).getText().toString());
        final ImageView image = row(0).findViewById(R.id.image_pokemon);
        // The row image loads asynchronously, so it is polled until it appears.
        await(() -> image.getDrawable() != null);
        assertFalse(deleteShown());

        tap(0);
        assertTrue(selected(0));
        assertTrue(deleteShown());
        click(activity.findViewById(R.id.action_delete));
        settle();
        // The selected entry is gone from Realm and the other one remains.
        assertEquals(1, realm.where(LogEntry.class).findAll().size());

        // Deletion removes the report from three remote places: the geo index and the spot, both
        // keyed by the report key, and the profile's report, keyed by the entry's pid.
        assertNull(read("locPokemon/" + newestKey));
        assertNull(read("pokeSpot/" + newestKey));
        assertNull(read("profile/" + uid + "/report/" + newestPid));
        assertNotNull(read("pokeSpot/" + olderKey));
        assertNotNull(read("locPokemon/" + olderKey));
        // The deleted key is remembered in AppPreferences.
        assertTrue(AppPreferences.getInstance().getDeletedPokemons().contains(newestKey));
        // Deleting ends selection mode, and the list shrinks to the remaining report.
        assertFalse(deleteShown());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Leafling", ((TextView) row(0).findViewById(R.id.title_pokemon)).getText().toString());
    }

    @Test
    public void selectionBranches() {
        // Deselecting: the delete item stays while any row is selected.
        tap(0);
        tap(1);
        // A second tap on row 1 deselects it; delete stays shown because row 0 is still selected.
        tap(1);
        assertTrue(selected(0));
        assertFalse(selected(1));
        assertTrue(deleteShown());
        // A row drawn again (scrolled back into view) keeps its selection and can be deselected.
        list.getAdapter().notifyDataSetChanged();
        layOut(list);
        assertTrue(selected(0));
        tap(0);
        // Deselecting the last selected row leaves selection mode.
        assertFalse(selected(0));
        assertFalse(deleteShown());

        // Back in selection mode leaves selection mode and stays; the next back leaves.
        tap(1);
        // Back during selection mode only clears the selection; the activity keeps running.
        activity.onBackPressed();
        settle();
        assertFalse(activity.isFinishing());
        assertFalse(selected(1));
        assertFalse(deleteShown());
        activity.onBackPressed();
        // With nothing selected, back closes the screen.
        assertTrue(activity.isFinishing());
    }
}
