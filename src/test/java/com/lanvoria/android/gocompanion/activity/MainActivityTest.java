/*
 * Drives MainActivity under Robolectric as a signed-in player with saved details. Each test builds
 * the activity with setup() and works its tabs, drawer menu or options menu. It then checks the
 * intents the shadow recorded as started, the broadcast and toast it sent, or the local and remote
 * state that logout clears. The setup points the account photo at a packaged drawable through a
 * system property, and the teardown clears it again. Started intents are read from the shadow's
 * queue, so each read consumes one intent, oldest first.
 */
package com.lanvoria.android.gocompanion.activity;

import static com.lanvoria.android.gocompanion.TestSupport.await;
import static com.lanvoria.android.gocompanion.TestSupport.resetLibraries;
import static com.lanvoria.android.gocompanion.TestSupport.savePersonalDetails;
import static com.lanvoria.android.gocompanion.TestSupport.settle;
import static com.lanvoria.android.gocompanion.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.LocalAccountSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.data.LogEntry;
import com.lanvoria.android.gocompanion.data.Session;
import com.lanvoria.android.gocompanion.data.Sighting;
import com.lanvoria.android.gocompanion.data.Waypoint;
import com.lanvoria.android.gocompanion.service.ChatHeadService;
import com.lanvoria.android.gocompanion.service.SearchService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

/**
 * The main screen: its tabs and drawer, the drawer's and the options menu's items, and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Libraries are reset first so nothing from an earlier test carries over. The photo property
     * is set before signing in and before any activity is built. The saved height and weight count
     * as the player's personal details: without them MainActivity sends the player to the sign-in
     * screen, as the test that removes the weight shows.
     */
    @Before
    public void signInWithDetails() throws Exception {
        resetLibraries();
        // The account's photo, as a resource the header can load without a network.
        System.setProperty(LocalAccountSettings.PROPERTY_PHOTO_URL,
                "android.resource://" + app.getPackageName() + "/drawable/bubble");
        signIn();
        savePersonalDetails("180", "75");
    }

    @After
    public void forgetThePhoto() {
        // System properties live as long as the JVM, so leaving this set would hand the photo URL
        // to every later test class.
        System.clearProperty(LocalAccountSettings.PROPERTY_PHOTO_URL);
    }

    /**
     * Pops the oldest started intent not yet read, or returns null when none is left, so reads
     * must follow the order of the actions.
     */
    private Intent nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private String nextStartedClass(MainActivity activity) {
        // Throws if nothing was started or the intent is implicit and has no component; use
        // nextStarted for store and chooser intents.
        return nextStarted(activity).getComponent().getClassName();
    }

    private void assertStorePage(Intent intent, String packageName) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + packageName, intent.getDataString());
    }

    @Test
    public void showsTheTabsAndTheUserInTheDrawer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(activity.toolbar, activity.findViewById(R.id.toolbar));
        assertNotNull(activity.getSupportActionBar());
        TabLayout tabs = activity.tabLayout;
        assertEquals(3, tabs.getTabCount());
        assertEquals("Fit", tabs.getTabAt(0).getText().toString());
        assertEquals("Map", tabs.getTabAt(1).getText().toString());
        assertEquals("Chat", tabs.getTabAt(2).getText().toString());
        // Of the three tabs Fit, Map and Chat, the middle one (index 1, Map) is current when the
        // screen opens.
        assertEquals(1, activity.mViewPager.getCurrentItem());
        assertEquals("Local Player", ((TextView) activity.navigationView.getHeaderView(0)
                .findViewById(R.id.text_name)).getText().toString());
        assertEquals("player@example.com", ((TextView) activity.navigationView.getHeaderView(0)
                .findViewById(R.id.text_email)).getText().toString());
        ImageView photo = (ImageView) activity.navigationView.getHeaderView(0).findViewById(R.id.image_user);
        // Picasso loads it on its own threads and hands it over after a delay on the app's clock.
        await(() -> photo.getDrawable() instanceof BitmapDrawable);
        // The details saved in setup keep the activity from redirecting to sign-in.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutPersonalDetailsItOpensTheSignInScreen() {
        // Nobody signed in: see LoginActivityTest's start.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .remove(app.getString(R.string.key_weight)).commit();
        // Removing only the weight key is enough to count the details as missing.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStartedClass(activity));
        // The activity finishes itself after starting LoginActivity, so back does not return to
        // it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String packageName = app.getPackageName();

        // Each drawer action starts one intent, read right after, so the queue stays aligned with
        // the actions.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_reports, 0);
        assertEquals(ReportsActivity.class.getName(), nextStartedClass(activity));
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertEquals(SettingsActivity.class.getName(), nextStartedClass(activity));

        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text travels inside the chooser as its EXTRA_INTENT: share_desc, a space, then
        // play_store_url with the package name appended.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(R.string.share_desc) + " " + app.getString(R.string.play_store_url)
                + packageName, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_rate_us, 0);
        assertStorePage(nextStarted(activity), packageName);

        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_privacy_policy, 0);
        Intent policy = nextStarted(activity);
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        // The privacy intent is fed to a real WebViewActivity to check the URL that activity then
        // loads.
        WebViewActivity webView = Robolectric.buildActivity(WebViewActivity.class, policy).setup().get();
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(webView.webView).getLastLoadedUrl());
    }

    @Test
    public void logoutWipesTheLocalDataAndSignsOut() {
        AppPreferences.getInstance().setPid("person-1");
        // A fit session runs: its chat head has said so.
        AppPreferences.getInstance().setChatHeadAvailable(true);
        // One object of each local type is stored so the test can see logout empty all four.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.createObject(Session.class);
            r.createObject(Waypoint.class);
            r.createObject(Sighting.class);
            r.createObject(LogEntry.class);
        });
        PausedExecutorService background = new PausedExecutorService();
        // AsyncTasks run on this paused executor, so the logout work waits until runAll and the
        // progress dialog can be checked while it is still showing.
        ShadowPausedAsyncTask.overrideExecutor(background);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        background.runAll();
        // Drains what the background work posted, such as the remote sign-out and the finish that
        // follows.
        settle();

        // Stopped services come out in stop order: SearchService first, then ChatHeadService,
        // which is stopped because the chat head was marked available.
        assertEquals(SearchService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(ChatHeadService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(realm.where(Session.class).findAll().isEmpty());
        assertTrue(realm.where(Waypoint.class).findAll().isEmpty());
        assertTrue(realm.where(Sighting.class).findAll().isEmpty());
        assertTrue(realm.where(LogEntry.class).findAll().isEmpty());
        realm.close();
        // The pid is reset to an empty string, not removed to null.
        assertEquals("", AppPreferences.getInstance().getPid());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(progress.isShowing());
        assertEquals(LoginActivity.class.getName(), nextStartedClass(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsMenuCreatesTheShortcutAndOpensSettingsAndTheStore() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The shortcut is announced by a broadcast, not by starting an activity.
        shadowOf(activity).clickMenuItem(R.id.action_shortcut);
        // All broadcasts of the test are kept, so the last one is the shortcut's.
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", broadcast.getAction());
        assertEquals(app.getString(R.string.fit), broadcast.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent shortcut = broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        // The shortcut launches BubbleStartActivity under the Fit label.
        assertEquals(BubbleStartActivity.class.getName(), shortcut.getComponent().getClassName());
        assertEquals(app.getString(R.string.shortcut_created), ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), nextStartedClass(activity));
        shadowOf(activity).clickMenuItem(R.id.action_rate_us);
        assertStorePage(nextStarted(activity), app.getPackageName());
    }
}
