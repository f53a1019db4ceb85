/*
 * Wraps one app-private SharedPreferences file in a lazily created singleton, with typed getters
 * and setters for several flags, a pid, a pending version string, a fit status, a set of deleted
 * item ids, a radius and the last latitude and longitude. init(Context) must run before any other
 * instance method, because it is the only place prefs and context are assigned. Every setter uses
 * apply, so the in-memory value changes at once and the disk write happens later, while clear uses
 * commit. Each getter supplies its own default for a key that was never written.
 */
package com.lanvoria.android.gocompanion.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.lanvoria.android.gocompanion.R;

import java.util.HashSet;
import java.util.Set;

public class AppPreferences {
    /**
     * Created on the first getInstance call, but it has no prefs until init is called on it.
     */
    private static AppPreferences instance;

    /**
     * All keys carry the "com.lanvoria.android.guardify." prefix, for example
     * "com.lanvoria.android.guardify.radius".
     */
    private static final String RADIUS_KEY = AppPreferences.key("radius");
    /**
     * All of these names come from key(), so changing the prefix leaves values stored under the
     * old names unreadable.
     */
    private static final String INITIALIZED_KEY = AppPreferences.key("is_initialized");
    private static final String CHAT_HEAD_AVAILABLE_KEY = AppPreferences.key("chat_head_available");
    private static final String IS_RATE_KEY = AppPreferences.key("is_rate");
    private static final String SHORTCUT_KEY = AppPreferences.key("shortcut");
    private static final String SURVEY_ANSWERED_KEY = AppPreferences.key("is_survey_answered");
    private static final String SEARCH_STARTED_KEY =  AppPreferences.key("is_search_started");
    private static final String HEIGHT_SET_KEY =  AppPreferences.key("is_height_set");
    private static final String NEW_VERSION_KEY =  AppPreferences.key("new_version");
    private static final String PID_KEY =  AppPreferences.key("pid");
    private static final String FIT_STATUS_KEY =  AppPreferences.key("fit_status");
    private static final String DELETED_POKEMONS_KEY =  AppPreferences.key("deleted_pokemons");

    /**
     * Null until init runs; every getter and setter here dereferences it.
     */
    private SharedPreferences prefs;
    /**
     * Only hasPersonalDetails uses it, to open the default preferences and resolve string
     * resources.
     */
    private Context context;

    /**
     * The returned object is not usable for reads or writes until init has been called at least
     * once.
     */
    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    /**
     * Joins the prefix and raw with a dot; previous_lat and previous_lng are built here on each
     * call instead of being held in constants.
     */
    private static String key(String raw) {
        return "com.lanvoria.android.guardify" + "." + raw;
    }

    public void setPreviousLat(double lat) {
        // The double is narrowed to float, so getPreviousLat returns the float value widened back,
        // not always the exact input.
        prefs.edit().putFloat(key("previous_lat"), (float) lat).apply();
    }

    public void setFitStatus(int value) {
        prefs.edit().putInt(FIT_STATUS_KEY, value).apply();
    }

    /**
     * Opens the named private file; calling it again replaces both prefs and context with those of
     * the new context.
     */
    public void init(Context context) {
        this.prefs = context.getSharedPreferences("com.lanvoria.android.gocompanion.SHARED_PREFERENCES", Context.MODE_PRIVATE);
        this.context = context;
    }

    /**
     * True when height and weight are stored in the default preferences, where the sign-in
     * screen and the settings keep them.
     */
    public boolean hasPersonalDetails() {
        // Reads the default preferences, not prefs, so clear() leaves these values in place and
        // this check unchanged.
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing or empty string for either height or weight gives false.
        return !TextUtils.isEmpty(defaults.getString(context.getString(R.string.key_height), ""))
                && !TextUtils.isEmpty(defaults.getString(context.getString(R.string.key_weight), ""));
    }

    public void setPid(String pid) {
        prefs.edit().putString(PID_KEY, pid).apply();
    }

    public void setDeletedPokemons(Set<String> value) {
        prefs.edit().putStringSet(DELETED_POKEMONS_KEY, value).apply();
    }

    public void setInitialized(boolean value) {
        prefs.edit().putBoolean(INITIALIZED_KEY, value).apply();
    }

    public void clear() {
        // commit blocks until the removal is written, unlike the apply used by the setters.
        prefs.edit().clear().commit();
    }

    public void setPreviousLng(double lng) {
        prefs.edit().putFloat(key("previous_lng"), (float) lng).apply();
    }

    public void setPendingMarketVersion(String value) {
        prefs.edit().putString(NEW_VERSION_KEY, value).apply();
    }
    public void setChatHeadAvailable(boolean value) {
        prefs.edit().putBoolean(CHAT_HEAD_AVAILABLE_KEY, value).apply();
    }


    /**
     * The stored long is read as the bits of a double, so whatever writes RADIUS_KEY must store
     * Double.doubleToLongBits of the radius. Without one the radius is 1.0, as for the setting.
     */
    public double getRadius() {
        return Double.longBitsToDouble(prefs.getLong(RADIUS_KEY, Double.doubleToLongBits(1.0)));
    }


    public void setSurveyAnswered(boolean value) {
        prefs.edit().putBoolean(SURVEY_ANSWERED_KEY, value).apply();
    }

    public String getPid() {
        return prefs.getString(PID_KEY, "");
    }

    public void setHeightSet(boolean value) {
        prefs.edit().putBoolean(HEIGHT_SET_KEY, value).apply();
    }

    public String getPendingMarketVersion() {
        return prefs.getString(NEW_VERSION_KEY, "");
    }

    public boolean isInitialized() {
        return this.prefs.getBoolean(INITIALIZED_KEY, false);
    }

    public boolean isFitServiceRunning() {
        // Reads the same flag that setChatHeadAvailable writes.
        return this.prefs.getBoolean(CHAT_HEAD_AVAILABLE_KEY, false);
    }

    public boolean isSurveyAnswered() {
        return this.prefs.getBoolean(SURVEY_ANSWERED_KEY, false);
    }

    public boolean isHeightSet() {
        return prefs.getBoolean(HEIGHT_SET_KEY, false);
    }

    public int getFitStatus() {
        return prefs.getInt(FIT_STATUS_KEY, 0);
    }

    public Set<String> getDeletedPokemons() {
        // A new empty HashSet is returned when no set has been stored.
        return prefs.getStringSet(DELETED_POKEMONS_KEY, new HashSet<String>());
    }

    public double getPreviousLat() {
        // Returns -999.0 when no latitude has been stored.
        return prefs.getFloat(key("previous_lat"), -999.0F);
    }

    public double getPreviousLng() {
        // Returns -999.0 when no longitude has been stored, in the same way as getPreviousLat.
        return prefs.getFloat(key("previous_lng"), -999.0F);
    }
}
