package com.lanvoria.android.gocompanion.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.android.gms.auth.api.signin.LocalAccountSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.SecurityRules;
import com.google.firebase.database.ValueEventListener;
import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.activity.MainActivity;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.entity.SurveyTally;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // A signed-in player with personal details, who gets the main screen.
        Context app = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(
                LocalAccountSettings.idTokenFor(LocalAccountSettings.getId()), null));
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.key_height), "180")
                .putString(app.getString(R.string.key_weight), "75").commit();
        // The tally node is the shared one the survey adds to, as it stands in the database.
        FirebaseDatabase.getInstance().getReference("survey").setValue(new SurveyTally());
        idle();
    }

    private ChatFragment chatFragment() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatFragment) {
                return (ChatFragment) fragment;
            }
        }
        return null;
    }

    private View openChatTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        idle();
        return chatFragment().getView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static SurveyTally readTally() {
        final SurveyTally[] tally = new SurveyTally[1];
        FirebaseDatabase.getInstance().getReference("survey")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        tally[0] = snapshot.getValue(SurveyTally.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        idle();
        return tally[0];
    }

    @Test
    public void answeringTheSurveyAddsToTheTallyAndShowsRateUs() {
        View root = openChatTab();
        assertEquals(View.GONE, root.findViewById(R.id.layout_questions).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.button_rate_us).getVisibility());

        click(root, R.id.button_take_survey);
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_questions).getVisibility());
        click(root, R.id.answer_1);
        click(root, R.id.answer_3);
        click(root, R.id.button_submit_survey);

        SurveyTally tally = readTally();
        assertEquals(1, tally.a1);
        assertEquals(0, tally.a2);
        assertEquals(1, tally.a3);
        assertEquals(0, tally.a4);
        assertTrue(AppPreferences.getInstance().isSurveyAnswered());
        assertEquals(View.GONE, root.findViewById(R.id.layout_survey).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.button_rate_us).getVisibility());

        click(root, R.id.button_rate_us);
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
        assertFalse(chatFragment().progressDialog.isShowing());

        // A player who already answered sees only the rate-us button.
        AppPreferences.getInstance().setSurveyAnswered(true);
        root = openChatTab();
        assertEquals(View.GONE, root.findViewById(R.id.layout_survey).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.button_rate_us).getVisibility());
    }
}
