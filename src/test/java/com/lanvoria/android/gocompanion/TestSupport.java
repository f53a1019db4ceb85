package com.lanvoria.android.gocompanion;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.auth.api.signin.LocalAccountSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.nineoldandroids.animation.ValueAnimator;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/** What the app's tests share. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Each test gets a new Application, but the libraries' own static state outlives it: the
     * EventBus default instance keeps the subscribers an earlier test left registered, ButterKnife
     * ignores clicks until a runnable of a finished test's looper runs, and nineoldandroids waits
     * for frames of animations that looper dropped. Each test class starts with this.
     */
    public static void resetLibraries() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        ValueAnimator.clearAllAnimations();
    }

    /** Lets the background threads (Realm, search, database) and then the main thread run. */
    public static void settle() {
        for (int i = 0; i < 4; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper()) {
                    shadowOf(looper).idle();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** For work on threads without a looper (Picasso's): settles and waits, 10 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps a view; the bound click listeners take the next click once the main looper has run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The player opens the text setting at this place in Settings, types a value and taps OK. */
    public static void enterSetting(PreferenceFragment fragment, int position, String value) {
        ((ListView) fragment.getView().findViewById(android.R.id.list))
                .performItemClick(null, position, position);
        ((EditTextPreference) fragment.getPreferenceScreen().getPreference(position))
                .getEditText().setText(value);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
    }

    /** Measures and lays out a view at a phone's screen size, as a window would. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The value stored at a path of the database, as the app's listeners get it. */
    public static Object read(String path) {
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
        settle();
        return value[0];
    }

    /** Signs the Google Sign-In stand-in's local account in to Firebase, as LoginActivity does. */
    public static FirebaseUser signIn() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(
                LocalAccountSettings.idTokenFor(LocalAccountSettings.getId()), null));
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /** Stores the personal details as LoginActivity's form saves them. */
    public static void savePersonalDetails(String height, String weight) {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.key_height), height)
                .putString(app.getString(R.string.key_weight), weight).commit();
    }
}
