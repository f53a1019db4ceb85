/*
 * Wipes local user data in one Realm transaction. All Session, Waypoint, Sighting and LogEntry
 * objects are deleted, then the app preferences and the in-memory data cache are cleared, leaving
 * nothing of the previous user on the device.
 */
package com.lanvoria.android.gocompanion.activity;

import io.realm.Realm;

import com.lanvoria.android.gocompanion.cache.DataCache;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.data.LogEntry;
import com.lanvoria.android.gocompanion.data.Session;
import com.lanvoria.android.gocompanion.data.Sighting;
import com.lanvoria.android.gocompanion.data.Waypoint;

class MainRealmTransaction implements Realm.Transaction {

    final MainActivity activity;

    MainRealmTransaction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(Realm realm) {
        realm.where(Session.class).findAll().deleteAllFromRealm();
        realm.where(Waypoint.class).findAll().deleteAllFromRealm();
        realm.where(Sighting.class).findAll().deleteAllFromRealm();
        realm.where(LogEntry.class).findAll().deleteAllFromRealm();
        // These two clears act outside Realm, so they are not rolled back together with the Realm
        // deletes.
        AppPreferences.getInstance().clear();
        DataCache.getInstance().clear();
    }
}
