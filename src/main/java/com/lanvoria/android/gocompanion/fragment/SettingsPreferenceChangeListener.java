/*
 * Updates a preference's summary to show its new value, and for a height or weight change it
 * clears the height-set flag and posts a Spacer event.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.preference.ListPreference;
import android.preference.Preference;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.model.Spacer;

class SettingsPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    final SettingsFragment fragment;

    SettingsPreferenceChangeListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String stringKey = preference.getKey();
        String newValueString = newValue.toString();
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            // A list shows the entry label for the chosen value; findIndexOfValue gives -1 for an
            // unknown value, which clears the summary.
            int prefIndex = listPreference.findIndexOfValue(newValueString);
            preference.setSummary(prefIndex >= 0 ? listPreference.getEntries()[prefIndex] : null);
        } else {
            preference.setSummary(newValueString);
        }

        // Keys are compared against the string resources, ignoring case.
        if (stringKey.equalsIgnoreCase(fragment.getString(R.string.key_height))
                || stringKey.equalsIgnoreCase(fragment.getString(R.string.key_weight))) {
            AppPreferences.getInstance().setHeightSet(false);
            org.greenrobot.eventbus.EventBus.getDefault().post(new Spacer());
        }

        // Returning true lets the preference store the new value.
        return true;
    }
}
