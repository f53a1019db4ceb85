package com.lanvoria.android.gocompanion.service;

import com.lanvoria.android.gocompanion.data.Category;
import com.lanvoria.android.gocompanion.data.Sighting;
import io.realm.ag;
import io.realm.z;

class AttachUserTransaction implements ag {

    final SearchService service;
    final Category user;
    final String key;

    AttachUserTransaction(SearchService service, Category user, String key) {
        this.service = service;
        this.user = user;
        this.key = key;
    }

    /**
     * The object returned for the user is linked, not the passed instance. A Sighting with this
     * key must already exist.
     */
    @Override
    public void a(z realm) {
        Category temp = realm.b(user);
        Sighting pokemon = realm.b(Sighting.class)
                .a("id", key).c();
        pokemon.setCategory(temp);
    }
}
