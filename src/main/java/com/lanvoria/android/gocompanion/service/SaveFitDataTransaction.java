/*
 * Realm write that inserts the FitService's current session object, or updates it when a row with
 * the same primary key exists.
 */
package com.lanvoria.android.gocompanion.service;

import io.realm.Realm;

class SaveFitDataTransaction implements Realm.Transaction {

    final FitService service;

    SaveFitDataTransaction(FitService service) {
        this.service = service;
    }
    @Override
    public void execute(Realm realm) {
        realm.copyToRealmOrUpdate(service.session);
    }
}
