package com.lanvoria.android.gocompanion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.data.Place;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import io.realm.Realm;

/**
 * The sign-in screen: Google sign-in into a person id, the personal details, and the way back in
 * for a returning user.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Taps a view. ButterKnife's click listeners ignore clicks until a runnable they post has run;
     * one left over from an earlier test is gone with that test's looper, so they are let through
     * again first.
     */
    static void click(View view) throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    /** Opens the sign-in screen, taps the button and hands the sign-in's answer back. */
    static LoginActivity signIn(boolean cancelled) throws ReflectiveOperationException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity.findViewById(R.id.sign_in_button));
        Intent signInIntent = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(signInIntent,
                cancelled ? Activity.RESULT_CANCELED : Activity.RESULT_OK, cancelled ? null : signInIntent);
        ShadowLooper.idleMainLooper();
        return activity;
    }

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
        ShadowLooper.idleMainLooper();
        return value[0];
    }

    @Test
    public void signInCreatesThePersonIdAndAsksForDetails() throws Exception {
        LoginActivity activity = signIn(false);

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        String pid = AppPreferences.getInstance().getPid();
        assertFalse(pid.isEmpty());
        assertEquals(pid, read("pId/" + uid + "/pId"));
        Map<?, ?> user = (Map<?, ?>) read("user/" + pid);
        assertEquals("Local Player", user.get("name"));
        assertEquals("player@example.com", user.get("email"));
        assertEquals("https://example.com/player.png", user.get("photo"));
        assertEquals(View.GONE, activity.signInButton.getVisibility());
        assertEquals(View.VISIBLE, activity.cardPersonalDetails.getVisibility());
    }

    @Test
    public void signingInAgainReusesTheStoredPersonId() throws Exception {
        signIn(false);
        String pid = AppPreferences.getInstance().getPid();
        FirebaseAuth.getInstance().signOut();
        AppPreferences.getInstance().clear();

        LoginActivity activity = signIn(false);

        assertEquals(pid, AppPreferences.getInstance().getPid());
        assertEquals(View.VISIBLE, activity.cardPersonalDetails.getVisibility());
    }

    @Test
    public void cancelledSignInStaysOnTheSignInButton() throws Exception {
        LoginActivity activity = signIn(true);

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(View.VISIBLE, activity.signInButton.getVisibility());
        assertEquals(View.GONE, activity.cardPersonalDetails.getVisibility());
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsAreSavedTheCatalogueSeededAndTheMainScreenOpened() throws Exception {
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
        assertNotNull(realm.where(Place.class).equalTo("id", "po_0").findFirst());
        assertNotNull(realm.where(Place.class).equalTo("id", "po_1").findFirst());
        realm.close();
        assertTrue(AppPreferences.getInstance().isInitialized());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingHeightOrWeightIsFlaggedAndNothingSaved() throws Exception {
        LoginActivity activity = signIn(false);

        activity.inputHeight.setText("  ");
        activity.inputWeight.setText("75");
        click(activity.findViewById(R.id.button_submit));
        assertEquals(app.getString(R.string.erro_hint_height), activity.layoutHeight.getError());
        assertTrue(activity.inputHeight.hasFocus());

        ShadowLooper.idleMainLooper();
        activity.inputHeight.setText("180");
        activity.inputWeight.setText("");
        click(activity.findViewById(R.id.button_submit));
        assertEquals(app.getString(R.string.error_hint_weight), activity.layoutWeight.getError());
        assertTrue(activity.inputWeight.hasFocus());
        ShadowLooper.idleMainLooper();

        assertFalse(AppPreferences.getInstance().hasPersonalDetails());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void returningUserGoesStraightToTheMainScreen() throws Exception {
        signIn(false);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.key_height), "180")
                .putString(app.getString(R.string.key_weight), "75").commit();

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
