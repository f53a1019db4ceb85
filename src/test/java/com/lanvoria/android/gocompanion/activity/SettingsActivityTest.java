/*
 * Checks SettingsActivity's preference summaries and what a change of height does. Height and
 * search radius are written to the default shared preferences before the activity is built, so the
 * summaries start from the stored values. A counter registered on the default EventBus counts
 * Spacer events. A height entered through the preference marks the height for upload and posts one
 * Spacer. A radius change only updates its summary.
 */
package com.lanvoria.android.gocompanion.activity;

import static com.lanvoria.android.gocompanion.TestSupport.enterSetting;
import static com.lanvoria.android.gocompanion.TestSupport.resetLibraries;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.model.Spacer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Public and static so EventBus can call its subscriber method; count holds how many Spacer
     * events it has received.
     */
    public static class SpacerCounter {
        int count;

        @Subscribe
        public void onSpacer(Spacer event) {
            count++;
        }
    }

    private final SpacerCounter spacers = new SpacerCounter();

    @Before
    public void setUp() throws Exception {
        resetLibraries();
    }

    @Test
    public void summariesShowValuesAndHeightChangeMarksUpload() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously, so the values are in place before the activity reads them.
        preferences.edit()
                .putString(context.getString(R.string.key_height), "172")
                .putString(context.getString(R.string.key_search_radius), "2.0")
                .commit();

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager()
                .findFragmentById(android.R.id.content);
        Preference height = fragment.findPreference(activity.getString(R.string.key_height));
        Preference radius = fragment.findPreference(activity.getString(R.string.key_search_radius));
        Preference security = fragment.findPreference(activity.getString(R.string.key_profile_security_list));
        assertEquals("172", height.getSummary().toString());
        // The stored "2.0" is shown as "2 km", the label of the matching list entry, not the raw
        // value.
        assertEquals("2 km", radius.getSummary().toString());
        // The security list was never written, so its summary comes from its default value.
        assertEquals("Low", security.getSummary().toString());

        // The player enters another height: it is marked for upload and FitService is told.
        EventBus.getDefault().register(spacers);
        AppPreferences.getInstance().setHeightSet(true);
        // Enters the value through the fragment's preference at index 0, the height one, the way a
        // player would.
        enterSetting(fragment, 0, "180");
        // Runs the main-thread work that follows the change, including Spacer delivery, before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("180", height.getSummary().toString());
        assertEquals("180", preferences.getString(activity.getString(R.string.key_height), ""));
        // A cleared height-set flag marks the new height for upload.
        assertFalse(AppPreferences.getInstance().isHeightSet());
        assertEquals(1, spacers.count);

        // Another radius shows its entry's label; it is no body metric.
        AppPreferences.getInstance().setHeightSet(true);
        // The listener is called directly with the new value; the assertions check only the
        // summary, the flag and the event count.
        radius.getOnPreferenceChangeListener().onPreferenceChange(radius, "5.0");
        assertEquals("5 km", radius.getSummary().toString());
        // The flag set just above is still set and no second Spacer arrived, since radius is not a
        // body metric.
        assertTrue(AppPreferences.getInstance().isHeightSet());
        assertEquals(1, spacers.count);
    }
}
