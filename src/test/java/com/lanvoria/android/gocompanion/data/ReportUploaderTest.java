/*
 * Checks ReportUploader.reportSpot against the remote database and the local Realm log. The setup
 * stores a pid in AppPreferences, signs in, and saves a Place with id p-7 for the report to name.
 * Each report is settled before its checks so that every write and the callback have run. The
 * callback records the key and error it receives and counts its calls, so each test can check that
 * it ran exactly once.
 */
package com.lanvoria.android.gocompanion.data;

import static com.lanvoria.android.gocompanion.TestSupport.read;
import static com.lanvoria.android.gocompanion.TestSupport.resetLibraries;
import static com.lanvoria.android.gocompanion.TestSupport.settle;
import static com.lanvoria.android.gocompanion.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.firebase.geofire.GeoLocation;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.SecurityRules;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class ReportUploaderTest {

    private FirebaseUser user;
    private Realm realm;
    private String resultKey;
    private DatabaseError resultError;
    private int results;

    @Before
    public void setUp() throws Exception {
        resetLibraries();
        AppPreferences.getInstance().setPid("person-1");
        user = signIn();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            Place place = new Place();
            place.id = "p-7";
            place.name = "Fountain";
            r.copyToRealmOrUpdate(place);
        });
    }

    /**
     * One callback serves both tests; counting calls catches a callback that runs twice.
     */
    private final ResultCallback callback = (key, error) -> {
        resultKey = key;
        resultError = error;
        results++;
    };

    @Test
    public void reportSpotStoresTheSpotEverywhereAndCallsBackWithItsKey() {
        // Taken before the report so the stored time can be bounded from below.
        long before = System.currentTimeMillis();
        new ReportUploader(user).reportSpot("p-7", new GeoLocation(52.52, 13.405), callback);
        settle();

        assertEquals(1, results);
        assertNull(resultError);
        assertNotNull(resultKey);
        Map<?, ?> geo = (Map<?, ?>) read("locPokemon/" + resultKey);
        // The geo entry keeps latitude and longitude as a two-element list under "l".
        assertEquals(Arrays.asList(52.52, 13.405), geo.get("l"));
        Map<?, ?> spot = (Map<?, ?>) read("pokeSpot/" + resultKey);
        assertEquals("p-7", spot.get("itemId"));
        assertEquals("person-1", spot.get("pId"));
        assertEquals(false, spot.get("email"));
        assertTrue((Long) spot.get("time") >= before);
        // The profile keeps its own entry, under a separate key, whose "id" points to the spot's
        // key.
        Map<?, ?> reports = (Map<?, ?>) read("profile/" + user.getUid() + "/report");
        assertEquals(1, reports.size());
        String reportKey = (String) reports.keySet().iterator().next();
        assertEquals(resultKey, ((Map<?, ?>) reports.get(reportKey)).get("id"));

        LogEntry entry = realm.where(LogEntry.class).equalTo("key", resultKey).findFirst();
        assertNotNull(entry);
        // The local log entry's pid is that profile key, so deletion can find the profile entry
        // from Realm.
        assertEquals(reportKey, entry.getPid());
        assertEquals("Fountain", entry.getSpot().getName());
    }

    @Test
    public void aRefusedUploadReachesTheCallbackAndStoresNothing() {
        // Refuses writes under locPokemon, the first place a report is stored.
        SecurityRules.deny("locPokemon");
        new ReportUploader(user).reportSpot("p-7", new GeoLocation(52.52, 13.405), callback);
        settle();

        assertEquals(1, results);
        // The key is already known when the refusal arrives, so the callback still receives it
        // along with the error.
        assertNotNull(resultKey);
        assertEquals("Permission denied", resultError.getMessage());
        // None of the later stores happen: no spot, no profile report and no local log entry.
        assertNull(read("pokeSpot"));
        assertNull(read("profile"));
        assertEquals(0, realm.where(LogEntry.class).findAll().size());
    }
}
