package com.lanvoria.android.gocompanion;

import android.app.Application;
import android.content.Context;
import android.support.b.a_2;

import com.lanvoria.android.gocompanion.data.DataManager;
import com.lanvoria.android.gocompanion.prefs.AppPreferences;
import com.google.firebase.b_2;
import com.google.firebase.database.k;

import io.realm.as;
import io.realm.z;

public class GoCompanion extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        a_2.a(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (!b_2.a(this).isEmpty()) {
            k.a()
              .a(true);
        }

        z.c(new as(this)
          .a());

        // Both singletons receive the application context rather than an activity context.
        DataManager.getInstance()
          .init(getApplicationContext());
        // Every getter dereferences preferences, so init must run here before any of them.
        AppPreferences.getInstance()
          .init(getApplicationContext());
    }
}
