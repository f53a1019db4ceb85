package com.lanvoria.android.gocompanion.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.firebase.geofire.GeoLocation;
import com.google.android.gms.auth.api.signin.LocalAccountSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.SecurityRules;
import com.google.firebase.database.ValueEventListener;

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
    public void setUp() {
        AppPreferences.getInstance().setPid("person-1");
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(
                LocalAccountSettings.idTokenFor(LocalAccountSettings.getId()), null));
        user = FirebaseAuth.getInstance().getCurrentUser();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            Place place = new Place();
            place.a("p-7");
            place.b("Fountain");
            r.copyToRealmOrUpdate(place);
        });
    }

    private final ResultCallback callback = (key, error) -> {
        resultKey = key;
        resultError = error;
        results++;
    };

    private static Object read(String path) {
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    @Test
    public void reportSpotStoresTheSpotEverywhereAndCallsBackWithItsKey() {
        long before = System.currentTimeMillis();
        new ReportUploader(user).reportSpot("p-7", new GeoLocation(52.52, 13.405), callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results);
        assertNull(resultError);
        assertNotNull(resultKey);
        Map<?, ?> geo = (Map<?, ?>) read("locPokemon/" + resultKey);
        assertEquals(Arrays.asList(52.52, 13.405), geo.get("l"));
        Map<?, ?> spot = (Map<?, ?>) read("pokeSpot/" + resultKey);
        assertEquals("p-7", spot.get("itemId"));
        assertEquals("person-1", spot.get("pId"));
        assertEquals(false, spot.get("email"));
        assertTrue((Long) spot.get("time") >= before);
        Map<?, ?> reports = (Map<?, ?>) read("profile/" + user.getUid() + "/report");
        assertEquals(1, reports.size());
        String reportKey = (String) reports.keySet().iterator().next();
        assertEquals(resultKey, ((Map<?, ?>) reports.get(reportKey)).get("id"));

        LogEntry entry = realm.where(LogEntry.class).equalTo("key", resultKey).findFirst();
        assertNotNull(entry);
        assertEquals(reportKey, entry.b());
        assertEquals("Fountain", entry.d().b());
    }

    @Test
    public void aRefusedUploadReachesTheCallbackAndStoresNothing() {
        SecurityRules.deny("locPokemon");
        new ReportUploader(user).reportSpot("p-7", new GeoLocation(52.52, 13.405), callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results);
        assertNotNull(resultKey);
        assertEquals("Permission denied", resultError.getMessage());
        assertNull(read("pokeSpot"));
        assertNull(read("profile"));
        assertEquals(0, realm.where(LogEntry.class).findAll().size());
    }
}
