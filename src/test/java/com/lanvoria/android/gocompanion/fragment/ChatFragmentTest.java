/*
 * Robolectric tests drive the survey and rate-us controls of the chat tab inside a full
 * MainActivity. setUp stores a signed-in player with personal details before any activity exists.
 * Each test then builds a fresh MainActivity through openChatTab and reads the ChatFragment back
 * from the activity's fragment manager. Results are checked in three places: view visibility, the
 * tally stored under survey together with the AppPreferences flag, and the intents or toasts the
 * fragment produces.
 */
package com.lanvoria.android.gocompanion.fragment;

import static com.lanvoria.android.gocompanion.TestSupport.read;
import static com.lanvoria.android.gocompanion.TestSupport.resetLibraries;
import static com.lanvoria.android.gocompanion.TestSupport.savePersonalDetails;
import static com.lanvoria.android.gocompanion.TestSupport.settle;
import static com.lanvoria.android.gocompanion.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.firebase.database.SecurityRules;
import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.TestSupport;
import com.lanvoria.android.gocompanion.activity.MainActivity;
import com.lanvoria.android.gocompanion.data.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    /**
     * Set by openChatTab, and each call replaces it with a newly built activity, so the intents
     * and strings checked belong to the latest one.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        resetLibraries();
        // A signed-in player with personal details, who gets the main screen.
        signIn();
        savePersonalDetails("180", "75");
    }

    /**
     * Returns the first attached ChatFragment, or null if there is none, in which case openChatTab
     * fails on getView.
     */
    private ChatFragment chatFragment() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatFragment) {
                return (ChatFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Selects the tab at index 2 and calls settle before the fragment's view is read.
     */
    private View openChatTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        settle();
        return chatFragment().getView();
    }

    private static void click(View root, int id) {
        TestSupport.click(root.findViewById(id));
    }

    @Test
    public void answeringTheSurveyAddsToTheTallyAndShowsRateUs() {
        View root = openChatTab();
        // Before the survey is taken, neither the question layout nor the rate-us button is shown.
        assertEquals(View.GONE, root.findViewById(R.id.layout_questions).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.button_rate_us).getVisibility());

        click(root, R.id.button_take_survey);
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_questions).getVisibility());
        click(root, R.id.answer_1);
        click(root, R.id.answer_3);
        click(root, R.id.button_submit_survey);

        // The tally the server starts with counts them.
        Map<?, ?> tally = (Map<?, ?>) read("survey");
        // Answers 1 and 3 were clicked, so a1 and a3 read 1 while the untouched a2 and a4 read 0;
        // the values come back as Long.
        assertEquals(1L, tally.get("a1"));
        assertEquals(0L, tally.get("a2"));
        assertEquals(1L, tally.get("a3"));
        assertEquals(0L, tally.get("a4"));
        assertTrue(AppPreferences.getInstance().isSurveyAnswered());
        // A successful submit hides the whole survey layout and shows the rate-us button in its
        // place.
        assertEquals(View.GONE, root.findViewById(R.id.layout_survey).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.button_rate_us).getVisibility());

        click(root, R.id.button_rate_us);
        // Rate us starts an ACTION_VIEW intent on the market details URI built from the app's own
        // package name.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void surveyBranches() {
        // A database error leaves the survey open and unanswered and shows network_error.
        SecurityRules.deny("survey");
        View root = openChatTab();
        click(root, R.id.button_take_survey);
        click(root, R.id.answer_2);
        click(root, R.id.button_submit_survey);
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.getInstance().isSurveyAnswered());
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_survey).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.button_rate_us).getVisibility());
        // The progress dialog shown while submitting must be closed on the error path too.
        assertFalse(chatFragment().progressDialog.isShowing());

        // A player who already answered sees only the rate-us button.
        AppPreferences.getInstance().setSurveyAnswered(true);
        // openChatTab builds a new MainActivity, so the fragment sees the flag set above when it
        // creates its view.
        root = openChatTab();
        assertEquals(View.GONE, root.findViewById(R.id.layout_survey).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.button_rate_us).getVisibility());
    }
}
