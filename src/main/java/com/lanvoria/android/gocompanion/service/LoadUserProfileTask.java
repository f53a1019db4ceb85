/*
 * Loads height and weight from the default shared preferences on a background thread and passes
 * them to the FitService, then marks the height as set in AppPreferences.
 */
package com.lanvoria.android.gocompanion.service;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.data.AppPreferences;

class LoadUserProfileTask extends AsyncTask<Void, Void, Void> {
    final FitService service;
    LoadUserProfileTask(FitService service){
        this.service = service;
    }

    protected Void loadProfile(Void... params){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(service);
        // Missing preferences fall back to 170 and 65.0. Height must parse as an int, so a stored
        // value such as "170.5" throws NumberFormatException; weight accepts decimals.
        String heightString = sharedPreferences.getString(service.getString(R.string.key_height),
                "170");
        int height = Integer.parseInt(heightString);
        String weightString = sharedPreferences.getString(service.getString(R.string.key_weight),
                "65.0");
        float weight = Float.parseFloat(weightString);
        Log.d("FitService", "height " + height);
        Log.d("FitService", "weight " + weight);
        service.insertWeight(weight);
        service.insertHeight(height);
        // Set only after both inserts return, so a parse failure above leaves the flag unset.
        AppPreferences.getInstance().setHeightSet(true);
        return null;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadProfile(params);
    }

}
