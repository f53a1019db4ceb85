/*
 * Realm write that stores a Category and links it to the Sighting whose id equals key. Running
 * inside one transaction makes both changes commit together.
 */
package com.lanvoria.android.gocompanion.service;

import com.lanvoria.android.gocompanion.data.Category;
import com.lanvoria.android.gocompanion.data.Sighting;
import io.realm.Realm;

class AttachUserTransaction implements Realm.Transaction {

    final SearchService service;
    final Category user;
    final String key;

    AttachUserTransaction(SearchService service, Category user, String key) {
        this.service = service;
        this.user = user;
        this.key = key;
    }

    @Override
    public void execute(Realm realm) {
        // copyToRealmOrUpdate returns the managed copy, and the link must use that instance rather
        // than the unmanaged user passed in.
        Category managedUser = realm.copyToRealmOrUpdate(user);
        Sighting pokemon = realm.where(Sighting.class)
                .equalTo("id", key).findFirst();
        pokemon.setCategory(managedUser);
    }
}
