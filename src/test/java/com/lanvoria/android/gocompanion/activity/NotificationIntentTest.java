/*
 * Checks how MainActivity handles the TYPE and DATA extras that a push notification puts on its
 * launch intent, and how NotificationService receives such messages. The open helper builds the
 * activity and idles the main looper so the dialog fragment is committed. It then drops the
 * activities started at launch, so each test sees only what its own clicks start. A MARKET
 * notification's version is kept in AppPreferences as pending, so later plain launches show the
 * update dialog again.
 */
package com.lanvoria.android.gocompanion.activity;

import static com.lanvoria.android.gocompanion.TestSupport.resetLibraries;
import static com.lanvoria.android.gocompanion.TestSupport.savePersonalDetails;
import static com.lanvoria.android.gocompanion.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.TestSupport;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.fragment.NotificationDialogFragment;
import com.lanvoria.android.gocompanion.service.NotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * Push notifications as they open the app: MainActivity's TYPE / DATA extras, the notification
 * dialog and its answers, and the pending store update.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationIntentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signInWithDetails() throws Exception {
        resetLibraries();
        signIn();
        savePersonalDetails("180", "75");
    }

    /**
     * Adds DATA only alongside a non-null TYPE; a null TYPE gives a plain launch like opening the
     * app from its icon.
     */
    private static MainActivity open(String type, String data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (type != null) {
            intent.putExtra("TYPE", type).putExtra("DATA", data);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs posted main-thread work, such as the fragment transaction that shows the dialog,
        // before the caller looks for it.
        ShadowLooper.idleMainLooper();
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static NotificationDialogFragment dialog(MainActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("NotificationDialogFragment");
        // Returns null both when no fragment has this tag and when it was dismissed and is no
        // longer added, so assertNull covers both cases.
        return fragment == null || !fragment.isAdded() ? null : (NotificationDialogFragment) fragment;
    }

    private static void click(NotificationDialogFragment dialog, int id) {
        // The dialog must be showing; on a null dialog this throws.
        TestSupport.click(dialog.getView().findViewById(id));
    }

    @Test
    public void marketNotificationOfANewVersionIsShownUntilThatVersionIsInstalled() {
        MainActivity activity = open("MARKET", "2.0");
        assertEquals("2.0", dialog(activity).getArguments().getString("DATA"));
        // The version from the notification is stored as pending before the player answers.
        assertEquals("2.0", AppPreferences.getInstance().getPendingMarketVersion());

        MainActivity later = open(null, null);
        // A launch without extras still shows the dialog, rebuilt from the pending version with
        // TYPE MARKET.
        NotificationDialogFragment update = dialog(later);
        assertEquals("MARKET", update.getArguments().getString("TYPE"));
        assertEquals(app.getString(R.string.update_title),
                ((TextView) update.getView().findViewById(R.id.text_title)).getText().toString());
        // Yes opens this app's store page and dismisses the dialog.
        click(update, R.id.button_yes);
        Intent store = shadowOf(later).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertNull(dialog(later));

        AppPreferences.getInstance().setPendingMarketVersion("1.0");
        // With the pending version set to "1.0", the next launch shows nothing and clears the
        // pending version to an empty string.
        MainActivity installed = open(null, null);
        assertNull(dialog(installed));
        assertEquals("", AppPreferences.getInstance().getPendingMarketVersion());
        // A fresh MARKET notification for "1.0" shows no dialog either.
        assertNull(dialog(open("MARKET", "1.0")));
    }

    @Test
    public void otherNotificationsAreShownAndYesActsOnTheirData() {
        MainActivity activity = open("URL", "https://example.com/news");
        // For URL, Yes opens a VIEW intent on the URL itself.
        click(dialog(activity), R.id.button_yes);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/news", browser.getDataString());

        activity = open("NEW_APP", "com.example.other");
        // For NEW_APP, Yes opens the store page of the package named in DATA.
        click(dialog(activity), R.id.button_yes);
        assertEquals("market://details?id=com.example.other",
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity = open("URL", "https://example.com/news");
        // No dismisses the dialog, starts nothing and leaves the activity running.
        click(dialog(activity), R.id.button_no);
        assertNull(dialog(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pushMessagesReachNotificationService() {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName())
                .putExtra("TYPE", "URL").putExtra("DATA", "https://example.com/news");
        // Resolution through the package manager checks the manifest: exactly one service in this
        // package answers the messaging action.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(message, 0);
        assertEquals(1, services.size());
        assertEquals(NotificationService.class.getName(), services.get(0).serviceInfo.name);

        // Runs the service's create, start and destroy steps on the message; the test passes as
        // long as none of them throws.
        Robolectric.buildService(NotificationService.class, message).create().startCommand(0, 1).destroy();
    }
}
