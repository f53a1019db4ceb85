/*
 * Deletes one report by key inside an async Realm transaction. When a LogEntry with that key
 * exists, its GeoFire location, its pokeSpot node and the report node keyed by its pid are removed
 * from Firebase. The entry is then deleted locally and the key is added to the stored set of
 * deleted ids.
 */
package com.lanvoria.android.gocompanion.activity;

import io.realm.Realm;

import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.data.LogEntry;

import java.util.Set;

class ReportDeleteTransaction implements Realm.Transaction {

    final ReportsActivity activity;
    final String reportId;

    ReportDeleteTransaction(ReportsActivity activity, String reportId) {
        this.activity = activity;
        this.reportId = reportId;
    }

    @Override
    public void execute(Realm realm) {
        LogEntry logEntry = realm.where(LogEntry.class).equalTo("key", reportId).findFirst();
        // An unknown key changes nothing, locally or remotely.
        if (logEntry != null) {
            // Remove the report remotely and locally, then remember its id as deleted
            activity.geoFire.removeLocation(reportId);
            activity.pokeSpotReference.child(reportId).removeValue();
            activity.reportReference.child(logEntry.getPid()).removeValue();
            logEntry.deleteFromRealm();
            Set<String> deletedPokemons = AppPreferences.getInstance().getDeletedPokemons();
            deletedPokemons.add(reportId);
            AppPreferences.getInstance().setDeletedPokemons(deletedPokemons);
        }
    }
}
