/*
 * Seeds the local data off the UI thread, then opens the main screen on the UI thread once seeding
 * returns.
 */
package com.lanvoria.android.gocompanion.activity;

import android.os.AsyncTask;

import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.util.DataSeeder;

class LoginTask extends AsyncTask<Void, Void, Void> {

    final LoginActivity activity;

    LoginTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        DataSeeder.seedPokemonObjects(activity);
        DataSeeder.seedPokemons(activity);
        // Set only after both seeding calls return, so an exception in either leaves the
        // initialized flag unset.
        AppPreferences.getInstance().setInitialized(true);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the UI thread after doInBackground, so opening the next screen is safe here.
        activity.openMain();
    }
}
