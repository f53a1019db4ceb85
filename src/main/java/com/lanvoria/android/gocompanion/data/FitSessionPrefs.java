/*
 * Keeps the state of one fitness session, meaning its id, start and end times, step count, calorie
 * and distance, as separate keys in an app-private preferences file, each name built by key(). It
 * is usually reached through a lazily created singleton, whose first getInstance call fixes the
 * context used, while the public constructor can also create further instances over the same file.
 * The setters use apply. The getters return a fixed negative value when a key is missing, so
 * callers can tell that nothing was stored. clear removes the session keys in one editor and
 * commits synchronously.
 */
package com.lanvoria.android.gocompanion.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shares its preferences file with AppPreferences, so AppPreferences.clear() also removes these
 * keys.
 */
public class FitSessionPrefs {
    private static FitSessionPrefs instance;

    /**
     * Final, so each instance stays bound to the file it opened in the constructor.
     */
    private final SharedPreferences prefs;

    /**
     * Example: key("CALORIE") gives "com.lanvoria.android.gocompanion.FIT_SESSION.CALORIE".
     */
    private static String key(String key) {
        return "com.lanvoria.android.gocompanion.FIT_SESSION" + "." + key;
    }


    public FitSessionPrefs(Context context) {
        this.prefs = context.getSharedPreferences("com.lanvoria.android.gocompanion.SHARED_PREFERENCES", Context.MODE_PRIVATE);
    }

    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static FitSessionPrefs getInstance(android.content.Context context) {
        if ( instance == null) {
            instance = new FitSessionPrefs(context);
        }
        return instance;
    }

    public String getSessionId() {
        return this.prefs.getString(key("SESSION_ID"), "");
    }
    public void setCalorie(float calorie) {
        this.prefs.edit().putFloat(key("CALORIE"), calorie).apply();
    }
    public void setStepCount(int stepCount) {
        this.prefs.edit().putInt(key("STEP_COUNT"), stepCount).apply();
    }
    public void setStartTime(long startTime) {
        this.prefs.edit().putLong(key("START_TIME"), startTime).apply();
    }
    public void setSessionId(String sessionId) {
        this.prefs.edit().putString(key("SESSION_ID"), sessionId).apply();
    }
    public long getStartTime() {
        // Returns -9991 when no start time has been stored.
        return this.prefs.getLong(key("START_TIME"), -9991L);
    }
    public void setDistance(float distance) {
        this.prefs.edit().putFloat(key("DISTANCE"), distance).apply();
    }
    public void setEndTime(long endTime) {
        this.prefs.edit().putLong(key("END_TIME"), endTime).apply();
    }
    public long getEndTime() {
        // Returns -9991 when no end time has been stored.
        return this.prefs.getLong(key("END_TIME"), -9991L);
    }
    public int getStepCount() {
        // Returns -999 when no step count has been stored.
        return this.prefs.getInt(key("STEP_COUNT"), -999);
    }

    public float getCalorie() {
        // Returns -999 when no calorie value has been stored.
        return this.prefs.getFloat(key("CALORIE"), -999F);
    }
    public float getDistance() {
        // Returns -999 when no distance has been stored.
        return this.prefs.getFloat(key("DISTANCE"), -999F);
    }
    public void clear() {
        // A single editor batches every removal, so they are written together.
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(key("SESSION_ID"));
        edit.remove(key("SESSION_NAME"));
        edit.remove(key("START_TIME"));
        edit.remove(key("END_TIME"));
        edit.remove(key("STEP_COUNT"));
        edit.remove(key("CALORIE"));
        edit.remove(key("DISTANCE"));
        // commit writes synchronously before returning, unlike the setters' apply.
        edit.commit();
    }
}
