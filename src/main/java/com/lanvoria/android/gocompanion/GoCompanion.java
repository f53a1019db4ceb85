/*
 * Sets up process-wide services once per app start: MultiDex in attachBaseContext, then in
 * onCreate Firebase offline persistence, Realm's default configuration and two separate preference
 * singletons, each given the application context so that later getInstance callers find them
 * ready.
 */
package com.lanvoria.android.gocompanion;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.lanvoria.android.gocompanion.prefs.AppPreferences;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;

import io.realm.RealmConfiguration;
import io.realm.Realm;

public class GoCompanion extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Persistence is switched on only when a Firebase app has been initialised, since
        // FirebaseDatabase.getInstance would otherwise fail.
        if (!FirebaseApp.getApps(this).isEmpty()) {
            FirebaseDatabase.getInstance()
              .setPersistenceEnabled(true);
        }

        Realm.setDefaultConfiguration(new RealmConfiguration.Builder(this)
          .build());

        com.lanvoria.android.gocompanion.data.AppPreferences.getInstance()
          .init(getApplicationContext());
        AppPreferences.getInstance()
          .init(getApplicationContext());
    }
}
