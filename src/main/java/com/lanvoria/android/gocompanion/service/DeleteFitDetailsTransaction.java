/*
 * Realm write that removes the stored Session whose id matches the FitService's current fit
 * session id.
 */
package com.lanvoria.android.gocompanion.service;

import android.util.Log;

import com.lanvoria.android.gocompanion.data.Session;
import io.realm.Realm;

class DeleteFitDetailsTransaction implements Realm.Transaction {

    final FitService service;

    DeleteFitDetailsTransaction(FitService service) {
        this.service = service;
    }
    @Override
    public void execute(Realm realm) {
        Session session = realm.where(Session.class)
                .equalTo("id", service.fitSession.getSessionId()).findFirst();
        // With no matching row this does nothing, so the delete can run more than once without
        // failing.
        if (session != null){
            session.deleteFromRealm();
        }
        Log.d("FitService", "deleteFromRealm fitDetails");
    }
}
