/*
 * Realm write that deletes the Spot with the given id, if one is stored.
 */
package com.lanvoria.android.gocompanion.service;

import com.lanvoria.android.gocompanion.data.Spot;
import io.realm.Realm;

class DeleteSpotTransaction implements Realm.Transaction {

    final SearchService service;
    final String key;

    DeleteSpotTransaction(SearchService service, String key) {
        this.service = service;
        this.key = key;
    }

    @Override
    public void execute(Realm realm) {
        Spot spot = realm.where(Spot.class)
                .equalTo("id", key)
                .findFirst();
        // findFirst yields null when no Spot has this id, so deleting an absent or already-removed
        // key does nothing.
        if (spot != null){
            spot.deleteFromRealm();
        }
    }
}
