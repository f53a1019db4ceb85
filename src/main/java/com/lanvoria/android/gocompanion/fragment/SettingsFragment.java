/*
 * Shows the general preferences screen and keeps the summaries of four preferences in step with
 * their stored values through one shared SettingsPreferenceChangeListener.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.lanvoria.android.gocompanion.R;

public class SettingsFragment extends PreferenceFragment {

    private Preference.OnPreferenceChangeListener changeListener =
            new SettingsPreferenceChangeListener(this);

    /**
     * Registers the listener and calls it once with the stored string, or an empty string when
     * unset, so the summary is filled before any change; for the height and weight keys this also
     * runs the listener's reset and event on every creation.
     */
    private void bindSummary(Preference preference) {
        preference.setOnPreferenceChangeListener(changeListener);
        changeListener.onPreferenceChange(preference,
                PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_general);

        // Bind summary updates to the listed preferences
        bindSummary(findPreference(getString(R.string.key_height)));
        bindSummary(findPreference(getString(R.string.key_weight)));
        bindSummary(findPreference(getString(R.string.key_search_radius)));
        bindSummary(findPreference(getString(R.string.key_profile_security_list)));
    }
}
