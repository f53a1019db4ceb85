/*
 * These tests drive a whole fit session through the app's own entry points and then check what it
 * leaves behind: the Realm session, FitSessionPrefs, the fitness history and subscriptions, and
 * the windows the overlay adds. The map fragment is hosted in a bare AppCompatActivity, and each
 * service is built by hand from the intent the app queued. The chat head has to run before the
 * fitness service, because the fitness service's intent is only queued once the chat head starts.
 * setUp signs in, seeds data, saves body metrics and sets a GPS fix before any service runs.
 * tearDown destroys only the services a test has not already stopped itself.
 */
package com.lanvoria.android.gocompanion.service;

import static com.lanvoria.android.gocompanion.TestSupport.click;
import static com.lanvoria.android.gocompanion.TestSupport.enterSetting;
import static com.lanvoria.android.gocompanion.TestSupport.layOut;
import static com.lanvoria.android.gocompanion.TestSupport.read;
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

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessStatusCodes;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.activity.MainActivity;
import com.lanvoria.android.gocompanion.activity.SettingsActivity;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.data.FitSessionPrefs;
import com.lanvoria.android.gocompanion.data.Session;
import com.lanvoria.android.gocompanion.fragment.PokeMapFragment;
import com.lanvoria.android.gocompanion.model.Placeholder;
import com.lanvoria.android.gocompanion.model.Token;
import com.lanvoria.android.gocompanion.util.DataSeeder;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;

/**
 * A fit session from the map's start button to its stop: the chat head and the fitness service it
 * starts, the route, the totals, the overlay and the body metrics. Services run as the system runs
 * them: each intent the app starts is followed, and a service the app stops is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class FitSessionTest {

    /**
     * The GPS fix setUp makes the last known location. A new session records it as its last
     * position, and the route test offsets its fixes from it.
     */
    private static final double LAT = 52.52;
    private static final double LNG = 13.405;

    /**
     * The fields below are filled by setUp and the helpers and shared by every step of one test; a
     * null service controller means that test never ran the service.
     */
    private Application app;
    private Realm realm;
    private ActivityController<AppCompatActivity> host;
    private PokeMapFragment map;
    private ServiceController<ChatHeadService> chatHead;
    private ServiceController<FitService> fit;
    /**
     * Set by stopChatHead and stopFitWhenDone, so tearDown doesn't destroy a service a second
     * time.
     */
    private boolean chatHeadDown;
    private boolean fitDown;

    @Before
    public void setUp() throws Exception {
        resetLibraries();
        app = RuntimeEnvironment.getApplication();
        // AsyncTasks run at once on the thread that starts them; their results still wait for
        // the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        signIn();
        DataSeeder.seedPokemonObjects(app);
        DataSeeder.seedPokemons(app);
        // The 180 comes back from the fitness history as a height of 1.8, so it is stored in
        // centimetres and written in metres. The 72.5 comes back unchanged as the weight.
        savePersonalDetails("180", "72.5");
        // Granted before any activity or service starts, so the app's location code finds the
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Accuracy is 5 m. The start test expects the session's last position to equal this fix
        // exactly.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LAT, LNG, 5));
        // Overlays are allowed by default; the test that needs them refused turns this off before
        // it opens the map.
        ShadowSettings.setCanDrawOverlays(true);
        settle();
        // This test's own Realm, closed in tearDown, through which sessions are read.
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        // Services go down before the host activity does, and the Realm is closed last. Each step
        // is guarded because a test may never have opened the map or started a service.
        if (chatHead != null && !chatHeadDown) {
            chatHead.destroy();
        }
        if (fit != null && !fitDown) {
            fit.destroy();
        }
        if (host != null) {
            host.pause().stop().destroy();
        }
        realm.close();
    }

    private LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Accuracy is in metres: the route test passes 50 for a fix the app should drop and 5 for
     * fixes it should keep.
     */
    private static Location fix(double lat, double lng, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** The next start of a service of this type (other services' starts are passed over), or null. */
    private Intent startOf(Class<?> type) {
        Intent intent;
        // Each poll removes the intent from the queue, including starts of other types that are
        // skipped, so a later call can no longer see them. The loop ends with null once the queue
        // is empty.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private Intent started(Class<?> type) {
        Intent intent = startOf(type);
        // Fails the test and names the missing service, instead of returning null.
        assertNotNull(type.getSimpleName() + " was not started", intent);
        return intent;
    }

    private void openMapTab() {
        // setup() takes the activity through create, start and resume.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        map = new PokeMapFragment();
        // commitNow makes the fragment's view exist as soon as this returns, so startButton can
        // find the button straight away.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, map).commitNow();
        settle();
    }

    private Button startButton() {
        return (Button) map.getView().findViewById(R.id.button_start_fit);
    }

    /** Runs the chat head this intent starts, then the fitness service the chat head starts. */
    private void runServices(Intent chatHeadIntent) {
        // Flags 0 and start id 1, as for a first start. Creating and starting the chat head is
        // what queues the FitService intent that the next line requires.
        chatHead = Robolectric.buildService(ChatHeadService.class, chatHeadIntent).create().startCommand(0, 1);
        fit = Robolectric.buildService(FitService.class, started(FitService.class)).create().startCommand(0, 1);
        settle();
    }

    private void startSession() {
        // Starts the chat head directly, without going through the map's button.
        runServices(new Intent(app, ChatHeadService.class));
    }

    /** The system's part in a stop: the services the app stops go down. */
    private void stopChatHead() {
        chatHead.destroy();
        chatHeadDown = true;
        settle();
    }

    private void stopFitWhenDone() {
        // The fitness service must have called stopSelf by the time the chat head is down. Only
        // then is it destroyed, as the system would do.
        assertTrue(shadowOf(fit.get()).isStoppedBySelf());
        fit.destroy();
        fitDown = true;
        settle();
    }

    private Session session() {
        // Null when no session is stored, which the deletion test relies on.
        return realm.where(Session.class).findFirst();
    }

    private GoogleApiClient fitness() {
        // record, history and subscribeAgain each build a new client with the history and
        // recording APIs.
        return new GoogleApiClient.Builder(app).addApi(Fitness.HISTORY_API).addApi(Fitness.RECORDING_API).build();
    }

    /** What the phone's sensors record into the fitness history, at the session's start. */
    private void record(DataType type, Field field, float value) {
        DataSet dataSet = DataSet.create(new DataSource.Builder().setAppPackageName("com.google.android.gms")
                .setDataType(type).setType(DataSource.TYPE_RAW).build());
        // The session's start time is read from FitSessionPrefs, so record only works after a
        // session has started. Each point is an instant at that start.
        long start = new FitSessionPrefs(app).getStartTime();
        DataPoint point = dataSet.createDataPoint().setTimeInterval(start, start, TimeUnit.MILLISECONDS);
        // Step counts take int values and distance and calories take floats. For example, 1200 and
        // 34 steps recorded this way add up to 1234 in the session.
        if (field.getFormat() == Field.FORMAT_INT32) {
            point.setIntValues((int) value);
        } else {
            point.setFloatValues(value);
        }
        dataSet.add(point);
        Fitness.HistoryApi.insertData(fitness(), dataSet);
    }

    /** The sum the fitness history holds for a data type over the last two days, or null. */
    private Float history(DataType type, Field field) {
        long now = System.currentTimeMillis();
        // One bucket of three days covers the whole two-day range, so bucket 0 holds the aggregate
        // for that type.
        DataReadResult result = Fitness.HistoryApi.readData(fitness(), new DataReadRequest.Builder()
                .aggregate(type, type).bucketByTime(3, TimeUnit.DAYS)
                .setTimeRange(now - TimeUnit.DAYS.toMillis(2), now + 1, TimeUnit.MILLISECONDS).build())
                .await(1, TimeUnit.MINUTES);
        List<DataPoint> points = result.getBuckets().get(0).getDataSets().get(0).getDataPoints();
        // With no points in the range the result is null. This is how the settings test tells that
        // no weight was written yet.
        return points.isEmpty() ? null : points.get(0).getValue(field).asFloat();
    }

    private int subscribeAgain(DataType type) {
        // SUCCESS_ALREADY_SUBSCRIBED means the session still holds the subscription. A plain
        // SUCCESS means the subscription was gone and was just made again.
        return Fitness.RecordingApi.subscribe(fitness(), type).await(1, TimeUnit.MINUTES).getStatusCode();
    }

    private List<View> windows() {
        // The views the app added to the window manager; the chat head and its layer are checked
        // for membership here.
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews();
    }

    private TextView layerText(int id) {
        return (TextView) chatHead.get().chatLayer.findViewById(id);
    }

    /** Hears that the fitness service went down. */
    public static class FitEnd {
        boolean heard;

        @org.greenrobot.eventbus.Subscribe
        public void onFitDestroyed(Placeholder event) {
            // Any Placeholder event on the bus counts. The deletion test registers this object
            // before it stops the session.
            heard = true;
        }
    }

    @Test
    public void startButtonStartsASessionWithTheChatHead() {
        openMapTab();
        // The button's label changes at once, before any service has run.
        click(startButton());
        assertEquals(app.getString(R.string.stop_fit), startButton().getText().toString());

        // Follows the ChatHeadService intent the button queued, then the FitService intent the
        // chat head queues.
        runServices(started(ChatHeadService.class));

        assertTrue(windows().contains(chatHead.get().chatHeadController));
        assertTrue(AppPreferences.getInstance().isFitServiceRunning());
        Session session = session();
        String id = new FitSessionPrefs(app).getSessionId();
        // The session id in prefs also serves as the stored session's name.
        assertTrue(id.startsWith("FIT_"));
        assertEquals(id, session.getName());
        assertEquals(new FitSessionPrefs(app).getStartTime(), session.getStartTime());
        assertEquals(LAT, session.getLastLat(), 1e-9);
        assertEquals(LNG, session.getLastLng(), 1e-9);
        // Each of the three data types must already be subscribed once the session runs.
        for (DataType type : new DataType[] {DataType.TYPE_STEP_COUNT_DELTA,
                DataType.TYPE_CALORIES_EXPENDED, DataType.TYPE_DISTANCE_DELTA}) {
            assertEquals(FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED, subscribeAgain(type));
        }
        // The first session after sign-in also sends the body metrics.
        assertEquals(72.5f, history(DataType.TYPE_WEIGHT, Field.FIELD_WEIGHT), 1e-4);
    }

    @Test
    public void withoutOverlayPermissionTheButtonOnlyAsksForIt() {
        // Refused before the map opens, so the button takes the permission path.
        ShadowSettings.setCanDrawOverlays(false);
        openMapTab();
        click(startButton());

        Intent asked = shadowOf(app).getNextStartedActivity();
        // The button opens the overlay-permission settings for this package, leaves its label as
        // start, and queues no chat head.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:" + app.getPackageName(), asked.getDataString());
        assertEquals(app.getString(R.string.start_fit), startButton().getText().toString());
        assertNull(startOf(ChatHeadService.class));
    }

    @Test
    public void locationFixesBecomeTheRoute() {
        startSession();

        // Kept: accurate, and the first. Then dropped: too inaccurate, and only about 5 m on.
        // Then kept: about 22 m on.
        double[][] fixes = {{LAT, LNG, 5}, {LAT + 0.001, LNG, 50}, {LAT + 0.00005, LNG, 5},
                {LAT + 0.0002, LNG, 5}};
        for (double[] f : fixes) {
            // Idling the main looper delivers the fix to the app. Every fix, dropped or kept,
            // starts a TrackLocationService, because started() fails otherwise.
            shadowOf(locationManager()).simulateLocation(fix(f[0], f[1], (float) f[2]));
            shadowOf(Looper.getMainLooper()).idle();
            Intent update = started(TrackLocationService.class);
            // Each update runs in a fresh service instance that is destroyed before the next fix
            // arrives.
            ServiceController<TrackLocationService> track =
                    Robolectric.buildService(TrackLocationService.class, update).create().startCommand(0, 1);
            settle();
            track.destroy();
        }

        List<com.lanvoria.android.gocompanion.data.Waypoint> points = session().getPoints();
        // Only the first and fourth fixes remain, in order.
        assertEquals(2, points.size());
        assertEquals(LAT, points.get(0).getLat(), 1e-9);
        assertEquals(LAT + 0.0002, points.get(1).getLat(), 1e-9);
    }

    @Test
    public void refreshReadsTheTotalsIntoTheSession() {
        startSession();
        // The two step records add up to 1200 + 34 = 1234.
        record(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, 1200);
        record(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, 34);
        record(DataType.TYPE_DISTANCE_DELTA, Field.FIELD_DISTANCE, 950.5f);
        record(DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES, 61.25f);

        // A Token event on the default bus makes the running session read its totals.
        EventBus.getDefault().post(new Token());
        settle();

        Session session = session();
        assertEquals(1234, session.getStepCount());
        assertEquals(950.5f, session.getDistance(), 1e-3);
        assertEquals(61.25f, session.getCalorie(), 1e-3);
        // The refresh also sets the end time.
        assertTrue(session.getEndTime() >= session.getStartTime());
        // The step total is also kept in FitSessionPrefs.
        assertEquals(1234, new FitSessionPrefs(app).getStepCount());
    }

    @Test
    public void theOverlayShowsTheSessionAndReportsFromIt() {
        startSession();
        record(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, 321);

        // Tapping the head adds the chat layer as a window of its own.
        click(chatHead.get().chatHeadController);
        assertTrue(windows().contains(chatHead.get().chatLayer));
        // Refresh fills the steps field from the history (321) and shows the refreshing status.
        click(layerText(R.id.button_refresh));
        settle();
        assertEquals("321", layerText(R.id.steps).getText().toString());
        assertEquals(app.getString(R.string.refreshing), layerText(R.id.status).getText().toString());

        click(layerText(R.id.layout_pokestop));
        settle();
        assertEquals("Pokemon added sucessfully!", layerText(R.id.status).getText().toString());

        // The pokemon row shows the grid, and back returns to the content view.
        click(layerText(R.id.layout_pokemon));
        RecyclerView grid = (RecyclerView) chatHead.get().chatLayer.findViewById(R.id.grid_pokemon);
        assertEquals(View.VISIBLE, grid.getVisibility());
        click(chatHead.get().chatLayer.findViewById(R.id.button_back));
        assertEquals(View.VISIBLE, chatHead.get().chatLayer.findViewById(R.id.content).getVisibility());
        // A place picked from the grid is reported, and the grid closes.
        click(layerText(R.id.layout_pokemon));
        // The grid is laid out first so that it has a child to click.
        layOut(grid);
        click(grid.getChildAt(0));
        settle();
        assertEquals(View.VISIBLE, chatHead.get().chatLayer.findViewById(R.id.content).getVisibility());
        // The report stored under pokeSpot names pm_2 as the item of the grid's first child.
        assertTrue(read("pokeSpot").toString().contains("itemId=pm_2"));

        // Close removes only the layer; the head stays on screen.
        click(layerText(R.id.close));
        assertFalse(windows().contains(chatHead.get().chatLayer));
        assertTrue(windows().contains(chatHead.get().chatHeadController));

        click(chatHead.get().chatHeadController);
        // Opening the app closes the layer and starts MainActivity.
        click(layerText(R.id.button_open_app));
        assertFalse(windows().contains(chatHead.get().chatLayer));
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRingingPhoneHidesTheOverlayUntilIdle() {
        startSession();
        click(chatHead.get().chatHeadController);

        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        // Idling the main looper delivers the broadcast to the chat head.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(windows().contains(chatHead.get().chatLayer));
        // While the phone rings, the layer is removed and the head is hidden as GONE.
        assertEquals(View.GONE, chatHead.get().chatHeadController.getVisibility());

        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the phone is idle the head is visible again.
        assertEquals(View.VISIBLE, chatHead.get().chatHeadController.getVisibility());
    }

    @Test
    public void stopButtonEndsTheSessionWithItsFinalTotals() {
        openMapTab();
        click(startButton());
        runServices(started(ChatHeadService.class));
        record(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, 800);

        // The second click asks to stop: the label reads stopping and a stop of ChatHeadService is
        // recorded.
        click(startButton());
        assertEquals(app.getString(R.string.stopping), startButton().getText().toString());
        assertEquals(ChatHeadService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The system's part: the chat head goes down and its window goes with it.
        stopChatHead();
        assertFalse(windows().contains(chatHead.get().chatHeadController));
        stopFitWhenDone();

        // After the stop, the button can start again, the session keeps its 800 steps and the
        // session id is cleared to an empty string.
        assertEquals(app.getString(R.string.start_fit), startButton().getText().toString());
        assertTrue(startButton().isClickable());
        assertEquals(800, session().getStepCount());
        assertEquals("", new FitSessionPrefs(app).getSessionId());
        // A new subscribe returns plain SUCCESS, so stopping ended the step subscription.
        assertEquals(FitnessStatusCodes.SUCCESS, subscribeAgain(DataType.TYPE_STEP_COUNT_DELTA));
        // A fix after the stop no longer starts TrackLocationService.
        shadowOf(locationManager()).simulateLocation(fix(LAT + 0.001, LNG, 5));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(startOf(TrackLocationService.class));
    }

    @Test
    public void aSessionWithoutStepsIsDeletedWhenStopped() {
        startSession();
        FitEnd end = new FitEnd();
        // Registered before the stop, so the event sent when the fitness service is destroyed is
        // heard.
        EventBus.getDefault().register(end);

        stopChatHead();
        stopFitWhenDone();

        assertTrue(end.heard);
        // The session recorded no steps, so it is no longer stored.
        assertNull(session());
    }

    @Test
    public void changedBodyMetricsGoToTheFitnessHistory() {
        // Settings are opened first; the preference fragment sits in the content view.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(android.R.id.content);
        // With the height already marked as set, the start sends no body metrics, so the history
        // has no weight before the change below.
        AppPreferences.getInstance().setHeightSet(true);
        startSession();
        assertNull(history(DataType.TYPE_WEIGHT, Field.FIELD_WEIGHT));

        // The player enters a new weight in Settings, which stores it after its change listener.
        enterSetting(fragment, 1, "80.5");
        settle();

        // Both metrics are written, with the stored 180 cm read back as 1.8. The height flag stays
        // set and the session remains stored.
        assertEquals(80.5f, history(DataType.TYPE_WEIGHT, Field.FIELD_WEIGHT), 1e-4);
        assertEquals(1.8f, history(DataType.TYPE_HEIGHT, Field.FIELD_HEIGHT), 1e-4);
        assertTrue(AppPreferences.getInstance().isHeightSet());
        assertNotNull(session());
    }
}
