/*
 * Background service that records a fitness session through the Google Fit recording, history and
 * sessions APIs and fused location, driven by EventBus events. onStartCommand writes fit status
 * 100 and connects fitnessClient. onConnected then posts FitStartTask to a private handler thread,
 * which saves a new Realm session and subscribes to step count, calories and distance. A Token
 * event starts a FitDataReadTask while status is 100. A StopFitRequest writes status 200 and leads
 * to the unsubscribe chain that ends in stopSelf. fitSession holds the session id, times and
 * totals shared with the transactions, callbacks and TrackLocationService; onDestroy clears it and
 * writes status 300.
 */
package com.lanvoria.android.gocompanion.service;

import android.Manifest;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.data.FitSessionPrefs;
import com.lanvoria.android.gocompanion.data.ReportUploader;
import com.lanvoria.android.gocompanion.data.Session;
import com.lanvoria.android.gocompanion.model.Label;
import com.lanvoria.android.gocompanion.model.StopFitRequest;
import com.lanvoria.android.gocompanion.model.Placeholder;
import com.lanvoria.android.gocompanion.model.Spacer;
import com.lanvoria.android.gocompanion.model.Token;
import com.lanvoria.android.gocompanion.util.AppUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.location.LocationRequest;
import com.google.firebase.auth.FirebaseAuth;

import io.realm.Realm;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FitService extends Service implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
        com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
    /**
     * Shared log tag; the callbacks and transactions in this package log under it too.
     */
    static final String TAG = "FitService";
    /**
     * Both intervals are 5 * 1000 = 5000 ms; buildFitnessClient uses them as locationRequest's
     * normal and fastest rate, so a fix is asked for every 5 seconds.
     */
    private long updateInterval = 5 * 1000;
    private long fastestUpdateInterval = 5 * 1000;
    /**
     * Created and cleared in onCreate. storeDataSet and saveSession write to it, and
     * SessionInsertTransaction reads its totals.
     */
    FitSessionPrefs fitSession;
    private Realm realm;
    /**
     * Built once in onCreate via buildFitnessClient. Its isConnected state decides whether each
     * unsubscribe step calls the Fit API or goes straight on to the next step.
     */
    com.google.android.gms.common.api.GoogleApiClient fitnessClient = null;

    String appName = "GO Companion";
    /**
     * Filled by saveSession before SaveFitDataTransaction is executed.
     */
    Session session;

    /**
     * Read once in onCreate. When it is null, onConnected stops the service and addPokemon creates
     * no uploader.
     */
    com.google.firebase.auth.FirebaseUser user;
    private HandlerThread handlerThread;
    private Handler handler;

    public LocationRequest locationRequest;
    PendingIntent locationPendingIntent;
    ReportUploader reportUploader;
    /**
     * Set by stopSubscription and cleared by a Token event. onDestroy deletes the fit details only
     * when it is true and fewer than 1 step was counted.
     */
    Boolean stopRequested = false;
    boolean started;
    /**
     * Posted to the handler thread from onConnected. It sets started itself, so a repeated call
     * does not post it again.
     */
    private Runnable startRunnable = new FitStartTask(this);

    /**
     * Copies each data point's field values into fitSession, matching the data type name
     * case-insensitively: step count as an int, distance and calories as floats. Other data types
     * are only logged. Each match overwrites the earlier value, so when several buckets carry
     * steps the last one wins; for example, 120 then 340 leaves 340.
     */
    private void storeDataSet(DataSet dataSet) {
        Log.i(TAG, "Data returned for Data type: " + dataSet.getDataType().getName());
        DateFormat dateFormat = DateFormat.getTimeInstance();

        // Loop through data points and process them
        for (DataPoint dp : dataSet.getDataPoints()) {
            Log.i(TAG, "Data point:");
            Log.i(TAG, "\tType: " + dp.getDataType().getName());
            Log.i(TAG, "\tStart: " + dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
            Log.i(TAG, "\tEnd: " + dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
            for (Field field : dp.getDataType().getFields()) {
                Log.i(TAG, "\tField: " + field.getName() + " Value: " + dp.getValue(field));
                if (dp.getDataType().getName().equalsIgnoreCase(DataType.TYPE_STEP_COUNT_DELTA.getName())) {
                    Log.d(TAG, DataType.TYPE_STEP_COUNT_DELTA.getName());
                    fitSession.setStepCount(dp.getValue(field).asInt());
                } else if (dp.getDataType().getName().equalsIgnoreCase(DataType.TYPE_DISTANCE_DELTA.getName())) {
                    Log.d(TAG, DataType.TYPE_DISTANCE_DELTA.getName());
                    fitSession.setDistance(dp.getValue(field).asFloat());
                } else if (dp.getDataType().getName().equalsIgnoreCase(DataType.TYPE_CALORIES_EXPENDED.getName())) {
                    Log.d(TAG, DataType.TYPE_CALORIES_EXPENDED.getName());
                    fitSession.setCalorie(dp.getValue(field).asFloat());
                }

            }

        }
    }

    /**
     * Acts only when a session has started (start time other than -9991L) and fit status is 100.
     * Clearing stopRequested means an earlier stop no longer counts in onDestroy's delete check.
     */
    @org.greenrobot.eventbus.Subscribe()
    public void insertSubscription(Token event) {
        Log.d(TAG, "InsertSessionEvent ");
        if (fitSession != null && fitSession.getStartTime() != -9991L && AppPreferences.getInstance().getFitStatus() == 100) {
            stopRequested = false;
            new FitDataReadTask(this).execute();
        }
    }

    /**
     * The client is built only once, with the history, recording, sessions and location APIs and
     * three write scopes; connecting is left to onStartCommand. locationRequest is rebuilt on each
     * call with high accuracy and the 5000 ms intervals.
     */
    private void buildFitnessClient() {
        Log.d(TAG, "buildFitnessClient");

        if (fitnessClient == null) {
            fitnessClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(com.google.android.gms.fitness.Fitness.HISTORY_API)
                    .addApi(com.google.android.gms.fitness.Fitness.RECORDING_API)
                    .addApi(com.google.android.gms.fitness.Fitness.SESSIONS_API)
                    .addApi(com.google.android.gms.location.LocationServices.API)
                    .addScope(new Scope("https://www.googleapis.com/auth/fitness.body.write"))
                    .addScope(new Scope("https://www.googleapis.com/auth/fitness.location.write"))
                    .addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.write"))
                    .build();
        }
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(updateInterval)
                .setFastestInterval(fastestUpdateInterval);

    }

    /**
     * Starts a new session. The id is "FIT_" plus the current millis, so 123456 gives FIT_123456.
     * It becomes both fitSession's id and the Realm session's name, and both get the same start
     * time. The last fused location is copied in only when permission is granted and a location is
     * known.
     */
    private void saveSession() {
        long now = System.currentTimeMillis();
        fitSession.setSessionId("FIT_" + now);
        fitSession.setStartTime(now);
        session.setName(fitSession.getSessionId());
        session.setStartTime(now);
        Location location = getLastLocation();
        if(location!=null){
            session.setLastLat(location.getLatitude());
            session.setLastLng(location.getLongitude());
        }
        // This runs on the handler thread via FitStartTask, and Realm instances are confined to
        // the thread that opened them. A local instance is therefore opened and closed here
        // instead of using the field opened in onCreate.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new SaveFitDataTransaction(this));
        realm.close();
    }


    /**
     * Wraps one value in a single-point DataSet whose source is this app's package. An Integer
     * goes through setIntValues; any other value is cast to Float, so callers must pass an Integer
     * or a Float.
     */
    public DataSet createDataSet(DataType dataType, int stream, Object value, long start, long end, TimeUnit timeUnit) {
        DataSource source = new DataSource.Builder().setAppPackageName(this.getPackageName())
                .setDataType(dataType).setType(stream).build();


        DataSet dataSet = DataSet.create(source);
        DataPoint point = dataSet.createDataPoint().setTimeInterval(start, end, timeUnit);

        if (value instanceof Integer) {
            point.setIntValues(new int[]{((Integer) value).intValue()});
        } else {
            point.setFloatValues(new float[]{((Float) value).floatValue()});
        }
        dataSet.add(point);
        return dataSet;
    }

    /**
     * Aggregates steps, calories and distance from fitSession's start time to now, in one-day
     * buckets. It returns null when no session has started, so callers must handle null.
     */
    public DataReadRequest buildReadRequest() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        long now = cal.getTimeInMillis();
        DateFormat dateFormat = DateFormat.getDateInstance();
        Log.i(TAG, "Range Start: " + dateFormat.format(fitSession.getStartTime()));
        Log.i(TAG, "Range End: " + dateFormat.format(now));
        if (fitSession != null && fitSession.getStartTime() != -9991L) {
            DataReadRequest readRequest = new DataReadRequest.Builder().aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                    .aggregate(DataType.TYPE_CALORIES_EXPENDED, DataType.AGGREGATE_CALORIES_EXPENDED).aggregate(DataType.TYPE_DISTANCE_DELTA, DataType.AGGREGATE_DISTANCE_DELTA)
                    .bucketByTime(1, TimeUnit.DAYS).setTimeRange(fitSession.getStartTime(), now, TimeUnit.MILLISECONDS).build();
            return readRequest;
        }
        return null;
    }

    /**
     * Sets status 200, then chooses one of three paths. With a started session it reads the final
     * totals. Without one but while fitnessClient.isConnected(), it goes straight to teardown.
     * Otherwise it stops at once.
     */
    @org.greenrobot.eventbus.Subscribe()
    public void stopSubscription(StopFitRequest event) {
        Log.d(TAG, "EndSessionEvent ");
        // Set before any of the three paths, so onDestroy sees the stop request whichever path is
        // taken.
        stopRequested = true;
        AppPreferences.getInstance().setFitStatus(200);
        if (fitSession != null && fitSession.getStartTime() != -9991L) {
            new FitDataReadTask(this).execute();
        } else if (fitnessClient != null && fitnessClient.isConnected()) {
            stopLocationUpdates();
            // With no started session there are no totals to read, so only the teardown remains;
            // this chain ends in stopSelf.
            unsubscribeStepCount();
        } else {
            stopSelf();
        }
    }

    /**
     * Nothing is reported for an empty label value, without a signed-in user or when no last
     * location is known.
     */
    @org.greenrobot.eventbus.Subscribe()
    public void addPokemon(Label label) {
        if (!TextUtils.isEmpty(label.value)) {
            // The uploader is created here only if onConnected has not already made one.
            if (reportUploader == null && user != null) {
                reportUploader = new ReportUploader(user);
            }
            Location location = AppUtils.getLastKnownLocation(this, fitnessClient);

            if (location != null && reportUploader != null) {
                reportUploader.reportSpot(label.value, new com.firebase.geofire.GeoLocation(location.getLatitude(), location.getLongitude()),
                        new PokemonAddListener(this));
            }

        }
    }

    /**
     * Updates are requested only while fitnessClient.isConnected() and fine or coarse location
     * permission is granted.
     */
    final void startLocationUpdates() {
        Log.d(TAG, "startLocationUpdate");
        // The PendingIntent is stored even when no updates are requested, so stopLocationUpdates
        // later removes the same intent.
        locationPendingIntent = createLocationIntent();
        if (fitnessClient != null && fitnessClient.isConnected()) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED ||
                    android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                // Fixes are delivered as intents to TrackLocationService, not to this service.
                com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(fitnessClient, locationRequest, locationPendingIntent);
            }

        }
    }

    /**
     * Needs a connected fitnessClient, and both callers check isConnected first. If no intent was
     * stored, an equal one is recreated with the same component and request code 1, so it matches
     * the registration.
     */
    private void stopLocationUpdates() {
        if (locationPendingIntent == null) {
            locationPendingIntent = createLocationIntent();
        }
        com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(fitnessClient, locationPendingIntent);

        Log.d(TAG, "stopLocationService");
    }

    /**
     * Returns null without either location permission. Otherwise it returns the fused provider's
     * last location, which can itself be null.
     */
    private Location getLastLocation() {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ||
                android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            return com.google.android.gms.location.LocationServices.FusedLocationApi.getLastLocation(fitnessClient);
        }
        return null;
    }

    /**
     * Request code 1 with FLAG_UPDATE_CURRENT gives a matching PendingIntent on every call, and
     * removeLocationUpdates depends on that match.
     */
    private PendingIntent createLocationIntent() {
        Intent intent = new Intent(this, TrackLocationService.class);
        return PendingIntent.getService(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Teardown chain: step count, then calories (unsubscribeSecondType), then distance
     * (unsubscribeThirdType), then stopSelf. When fitnessClient.isConnected() is false, each step
     * calls the next directly; otherwise the next step runs from the callback whether unsubscribing
     * succeeded or not.
     */
    final void unsubscribeStepCount() {
        String dataTypeString = DataType.TYPE_STEP_COUNT_DELTA.toString();
        Log.i(TAG, "Unsubscribing from data type: " + dataTypeString);
        if (fitnessClient != null && fitnessClient.isConnected())
            com.google.android.gms.fitness.Fitness.RecordingApi.unsubscribe(fitnessClient, DataType.TYPE_STEP_COUNT_DELTA)
                    .setResultCallback(new UnsubscribeCallback(this, dataTypeString));
        else {
            unsubscribeSecondType();
        }
    }

    /**
     * Final unsubscribe step. Both this path and DistanceUnsubscribeCallback end in stopSelf.
     */
    final void unsubscribeThirdType() {

        if (fitnessClient != null && fitnessClient.isConnected())
            com.google.android.gms.fitness.Fitness.RecordingApi.unsubscribe(fitnessClient, DataType.TYPE_DISTANCE_DELTA)
                    .setResultCallback(new DistanceUnsubscribeCallback(this));
        else {
            stopSelf();
        }

    }

    final void unsubscribeSecondType() {
        if (fitnessClient != null && fitnessClient.isConnected()) {
            String dataTypeString = DataType.TYPE_CALORIES_EXPENDED.toString();
            com.google.android.gms.fitness.Fitness.RecordingApi.unsubscribe(fitnessClient, DataType.TYPE_CALORIES_EXPENDED)
                    .setResultCallback(new DataTypeUnsubscribeCallback(this, dataTypeString));
        } else {
            unsubscribeThirdType();
        }

    }

    /**
     * Finds the Realm session whose id equals fitSession's session id and lets
     * SessionInsertTransaction stamp the end time and totals on it. Nothing happens when there is
     * no id or no matching record. It uses the realm field opened in onCreate, and Realm instances
     * are confined to the thread that opened them.
     */
    final void insertSessionData() {
        Log.d(TAG, "insertSessionData start");
        if (fitSession != null && !TextUtils.isEmpty(fitSession.getSessionId())) {
            Session sessionRecord = realm.where(Session.class)
                    .equalTo("id", fitSession.getSessionId()).findFirst();
            if (sessionRecord != null) {
                realm.executeTransaction(new SessionInsertTransaction(this, sessionRecord));
                Log.d(TAG, "insertSessionData end");
            }
        }
    }

    /**
     * saveSession runs first so the session id and start time exist before the subscriptions are
     * requested. There is no connection check here; FitStartTask is posted only from onConnected.
     */
    public void subscribeAll() {
        Log.i(TAG, "subscribe");
        saveSession();
        // The three subscriptions are requested back to back without waiting, and each result goes
        // to its own callback.
        com.google.android.gms.fitness.Fitness.RecordingApi.subscribe(fitnessClient, DataType.TYPE_STEP_COUNT_DELTA)
                .setResultCallback(new SubscribeActivityCallback(this));
        com.google.android.gms.fitness.Fitness.RecordingApi.subscribe(fitnessClient, DataType.TYPE_CALORIES_EXPENDED)
                .setResultCallback(new SubscribeCaloriesCallback(this));
        com.google.android.gms.fitness.Fitness.RecordingApi.subscribe(fitnessClient, DataType.TYPE_DISTANCE_DELTA)
                .setResultCallback(new SubscribeDistanceCallback(this));
    }

    /**
     * Writes the weight as one raw point spanning the past day. await blocks the calling thread
     * for up to one minute, so this must be called off the main thread.
     */
    public void insertWeight(float weight) {

        // Create a data set
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        long now = cal.getTimeInMillis();
        // Going back one day: a now of 12:00 gives a range that starts at 12:00 the day before.
        cal.add(Calendar.DAY_OF_YEAR, -1);
        long yesterday = cal.getTimeInMillis();
        DataSet bodyWeightDataSet = createDataSet(DataType.TYPE_WEIGHT, DataSource.TYPE_RAW, weight, yesterday, now, TimeUnit.MILLISECONDS);

        com.google.android.gms.fitness.Fitness.HistoryApi.insertData(fitnessClient, bodyWeightDataSet).await(1, TimeUnit.MINUTES);
    }

    /**
     * Same shape as insertWeight. height / 100f is a Float, so createDataSet takes the float
     * branch. It also blocks for up to one minute.
     */
    public void insertHeight(int height) {

        // Create a data set
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        long now = cal.getTimeInMillis();
        cal.add(Calendar.DAY_OF_YEAR, -1);
        long yesterday = cal.getTimeInMillis();
        // height is divided by 100, so 170 (cm) is stored as 1.7 (m).
        DataSet heightDataSet = createDataSet(DataType.TYPE_HEIGHT, DataSource.TYPE_RAW, height / 100f, yesterday, now, TimeUnit.MILLISECONDS);

        com.google.android.gms.fitness.Fitness.HistoryApi.insertData(fitnessClient, heightDataSet).await(1, TimeUnit.MINUTES);
    }


    /**
     * A missing user stops the service at once. Otherwise it acts only while status is 100, which
     * onStartCommand writes and stopSubscription replaces with 200. Each connect replaces
     * reportUploader with a new one.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        Log.i(TAG, "Connected!!!");
        if (user == null) {
            stopSelf();
        } else if (AppPreferences.getInstance().getFitStatus() == 100) {
            reportUploader=new ReportUploader(user);
            // started keeps a reconnect from posting the start task a second time, and onDestroy
            // removes a post that has not run yet.
            if (!started && handler != null) {
                handler.post(startRunnable);
            }
        }

    }


    /**
     * Only logs the cause; nothing else reacts to the suspension here.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        if (cause == CAUSE_NETWORK_LOST) {
            Log.i(TAG, "Connection lost.  Cause: Network Lost.");
        } else if (cause == CAUSE_SERVICE_DISCONNECTED) {
            Log.i(TAG, "Connection lost.  Reason: Service Disconnected");
        }
    }

    @org.greenrobot.eventbus.Subscribe()
    public void onHeightChange(Spacer event) {
        // Settings stores the new value only after its change listener, which posts this, returns:
        // the task starts on the main thread's next turn, so it reads the value stored.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new LoadUserProfileTask(FitService.this).execute();
            }
        });
    }

    /**
     * Data sets are stored bucket by bucket, and the flat data sets are used only when there are
     * no buckets. buildReadRequest buckets by day, so its results take the first branch. An empty
     * result leaves fitSession unchanged.
     */
    public void handleReadResult(DataReadResult dataReadResult) {

        if (dataReadResult.getBuckets().size() > 0) {
            int bc = dataReadResult.getBuckets().size();
            Log.i(TAG, "Number of returned buckets of DataSets is: "
                    + bc);
            for (Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    storeDataSet(dataSet);
                }
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            int dc = dataReadResult.getDataSets().size();
            Log.i(TAG, "Number of returned DataSets is: "
                    + dc);
            for (DataSet dataSet : dataReadResult.getDataSets()) {
                storeDataSet(dataSet);
            }
        }
    }

    /**
     * Only logs the failure; the service keeps running with an unconnected client.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.i(TAG, "Google Play services connection failed. Cause: " +
                result.toString());
        if (!result.isSuccess() && result.hasResolution()) {
        }
    }

    /**
     * The handler is created before the client is built, since onConnected posts to it. fitSession
     * is cleared so a new run never starts from old totals.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        // Read once, so a sign-in after the service was created is not seen until it is created
        // again.
        user = FirebaseAuth.getInstance().getCurrentUser();
        handlerThread = new HandlerThread("FitService");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handler = new Handler(looper);
        // Opened on the thread that runs onCreate; insertSessionData and onDestroy use this
        // instance.
        realm = Realm.getDefaultInstance();
        fitSession = new FitSessionPrefs(this);
        fitSession.clear();
        session = new Session();
        // Registered before connecting, so events posted while the client connects already reach
        // this service.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        buildFitnessClient();

    }

    /**
     * Location updates are removed while fitnessClient is still connected, before it disconnects.
     * Status 300 is written last.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        org.greenrobot.eventbus.EventBus.getDefault().post(new Placeholder());
        if (fitnessClient != null && fitnessClient.isConnected()) {
            stopLocationUpdates();
            fitnessClient.disconnect();
        }
        // A stopped session with fewer than 1 step is deleted through DeleteFitDetailsTransaction.
        // A count of 0, or -999, leads to the delete, while a service stopped without a stop
        // request keeps its record.
        if (stopRequested && fitSession != null && fitSession.getStepCount() < 1) {
            realm.executeTransaction(new DeleteFitDetailsTransaction(this));
        }
        fitSession.clear();
        // The instance is not closed while a transaction is still open on it.
        if (realm != null && !realm.isClosed() && !realm.isInTransaction()) {
            realm.close();
        }
        if (handler != null) {
            // Drops a start task that has not run yet, so it cannot subscribe after teardown.
            handler.removeCallbacks(startRunnable);
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        AppPreferences.getInstance().setFitStatus(300);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Each start writes status 100 and connects only if the client is not connected yet. When it
     * is already connected, onConnected is not called again, so FitStartTask does not run again.
     * START_NOT_STICKY means the system does not recreate the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        try {
            AppPreferences.getInstance().setFitStatus(100);
            if (fitnessClient != null && !fitnessClient.isConnected()) {
                fitnessClient.connect();
            } else {
                Log.d(TAG, "mClient null || connected");
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return START_NOT_STICKY;
    }
}
