/*
 * Realm write that inserts the given Spot or, when one with the same primary key exists,
 * overwrites it.
 */
package com.lanvoria.android.gocompanion.service;

import com.lanvoria.android.gocompanion.data.Spot;
import io.realm.Realm;

class SaveSpotTransaction implements Realm.Transaction {

    final SearchService service;
    final Spot spot;

    SaveSpotTransaction(SearchService service, Spot spot) {
        this.service = service;
        this.spot = spot;
    }

    @Override
    public void execute(Realm realm) {
        realm.copyToRealmOrUpdate(spot);
    }
}
