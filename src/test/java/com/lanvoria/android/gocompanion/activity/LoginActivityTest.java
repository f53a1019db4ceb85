/*
 * Covers LoginActivity from the launcher onward. signIn opens the screen, taps the sign-in button,
 * feeds the captured sign-in intent back as the activity result and runs the main looper. The
 * tests then check the person id written to the database, and that this id is reused after
 * preferences are cleared. They also cover the cancelled case, saving the form with the catalogue
 * seeded in the background, validation of empty fields, and the shortcut for a user whose details
 * are already stored.
 */
package com.lanvoria.android.gocompanion.activity;

import static com.lanvoria.android.gocompanion.TestSupport.click;
import static com.lanvoria.android.gocompanion.TestSupport.read;
import static com.lanvoria.android.gocompanion.TestSupport.resetLibraries;
import static com.lanvoria.android.gocompanion.TestSupport.savePersonalDetails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.data.Place;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import io.realm.Realm;

/**
 * The start and the sign-in screen: Google sign-in into a person id, the personal details, and the
 * way back in for a returning user.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        resetLibraries();
    }

    /** Opens the sign-in screen, taps the button and hands the sign-in's answer back. */
    private static LoginActivity signIn(boolean cancelled) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity.findViewById(R.id.sign_in_button));
        // The sign-in button starts an activity for result; its intent is taken off the queue so
        // the answer can be matched to it.
        Intent signInIntent = shadowOf(activity).getNextStartedActivity();
        // On success the same intent doubles as the result data; a cancel returns no data.
        shadowOf(activity).receiveResult(signInIntent,
                cancelled ? Activity.RESULT_CANCELED : Activity.RESULT_OK, cancelled ? null : signInIntent);
        // Runs the callbacks the result handling posted, so the caller sees the finished state.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theStartShowsTheSignInScreenToNobodySignedIn() {
        // The manifest's launcher activity, started as Android starts it, hands on to sign-in.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The first launcher match must be MainActivity, which is then built with the launcher
        // intent, as the system would start it.
        ActivityInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        assertEquals(MainActivity.class.getName(), launcher.name);
        Activity main = Robolectric.buildActivity(MainActivity.class,
                launch.setClassName(app, launcher.name)).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // With nobody signed in, MainActivity forwards to sign-in and finishes itself.
        assertTrue(main.isFinishing());

        // The forwarded intent is reused so the sign-in screen starts the way it would after the
        // launcher.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, login.signInButton.getVisibility());
        assertEquals(View.GONE, login.cardPersonalDetails.getVisibility());
    }

    @Test
    public void signInCreatesThePersonIdAndAsksForDetails() {
        LoginActivity activity = signIn(false);

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        String pid = AppPreferences.getInstance().getPid();
        assertFalse(pid.isEmpty());
        // The person id is stored twice, in preferences and under pId/<uid>/pId in the database,
        // and the profile sits under user/<pid>.
        assertEquals(pid, read("pId/" + uid + "/pId"));
        Map<?, ?> user = (Map<?, ?>) read("user/" + pid);
        assertEquals("Local Player", user.get("name"));
        assertEquals("player@example.com", user.get("email"));
        assertEquals("https://example.com/player.png", user.get("photo"));
        assertEquals(View.GONE, activity.signInButton.getVisibility());
        assertEquals(View.VISIBLE, activity.cardPersonalDetails.getVisibility());
    }

    @Test
    public void signingInAgainReusesTheStoredPersonId() {
        signIn(false);
        String pid = AppPreferences.getInstance().getPid();
        // Signing out and clearing preferences leaves only the database mapping, so an equal pid
        // after the second sign-in shows it was read from pId/<uid> rather than kept locally.
        FirebaseAuth.getInstance().signOut();
        AppPreferences.getInstance().clear();

        LoginActivity activity = signIn(false);

        assertEquals(pid, AppPreferences.getInstance().getPid());
        assertEquals(View.VISIBLE, activity.cardPersonalDetails.getVisibility());
    }

    @Test
    public void cancelledSignInStaysOnTheSignInButton() {
        LoginActivity activity = signIn(true);

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(View.VISIBLE, activity.signInButton.getVisibility());
        assertEquals(View.GONE, activity.cardPersonalDetails.getVisibility());
        // A cancelled result is reported with the network error toast, and the screen stays where
        // it was.
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsAreSavedTheCatalogueSeededAndTheMainScreenOpened() {
        // AsyncTask work goes to a paused executor, so the catalogue seeding runs only at runAll.
        // The order is: tap Submit, run the background work, then idle the main looper so results
        // posted back to it are handled.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        LoginActivity activity = signIn(false);
        activity.inputHeight.setText("180");
        activity.inputWeight.setText("75");

        click(activity.findViewById(R.id.button_submit));
        background.runAll();
        ShadowLooper.idleMainLooper();

        assertEquals("180", PreferenceManager.getDefaultSharedPreferences(app)
                .getString(app.getString(R.string.key_height), null));
        assertEquals("75", PreferenceManager.getDefaultSharedPreferences(app)
                .getString(app.getString(R.string.key_weight), null));
        Realm realm = Realm.getDefaultInstance();
        // The two object places show that the catalogue was seeded.
        assertNotNull(realm.where(Place.class).equalTo("id", "po_0").findFirst());
        assertNotNull(realm.where(Place.class).equalTo("id", "po_1").findFirst());
        realm.close();
        assertTrue(AppPreferences.getInstance().isInitialized());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingHeightOrWeightIsFlaggedAndNothingSaved() {
        LoginActivity activity = signIn(false);

        // Spaces alone count as a missing height; height is checked first, so its error and focus
        // come while weight is filled.
        activity.inputHeight.setText("  ");
        activity.inputWeight.setText("75");
        click(activity.findViewById(R.id.button_submit));
        assertEquals(app.getString(R.string.erro_hint_height), activity.layoutHeight.getError());
        assertTrue(activity.inputHeight.hasFocus());

        activity.inputHeight.setText("180");
        // With height fixed, the empty weight is the one flagged.
        activity.inputWeight.setText("");
        click(activity.findViewById(R.id.button_submit));
        assertEquals(app.getString(R.string.error_hint_weight), activity.layoutWeight.getError());
        assertTrue(activity.inputWeight.hasFocus());

        // Neither failed submit saves details or leaves the screen.
        assertFalse(AppPreferences.getInstance().hasPersonalDetails());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void returningUserGoesStraightToTheMainScreen() {
        signIn(false);
        // Details are written straight to preferences, so the next LoginActivity finds a signed-in
        // user with details and forwards to MainActivity without showing the form.
        savePersonalDetails("180", "75");

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
