/*
 * Lazily creates one shared wrapper over the default SharedPreferences. init must run before clear
 * or either getter, because both the preferences and the static context are set only there. The
 * getters read stored strings and parse them, defaulting to 1 and 1.0.
 */
package com.lanvoria.android.gocompanion.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lanvoria.android.gocompanion.R;

public class AppPreferences {
    private static AppPreferences instance;
    private static Context context;
    private SharedPreferences preferences;

    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }

        return instance;
    }

    public void init(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void clear(){
        preferences.edit().clear().commit();
    }
     public int getSecurityLevel(){
        // A stored value that is not a whole number makes parseInt throw NumberFormatException.
        return Integer.parseInt(preferences.getString(context.getString(R.string.key_profile_security_list),"1"));
    }
    public double getSearchRadius(){
        return Double.parseDouble(preferences.getString(context.getString(R.string.key_search_radius),"1.0"));
    }
}
