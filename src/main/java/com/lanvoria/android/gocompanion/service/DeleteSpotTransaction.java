package com.lanvoria.android.gocompanion.service;

import com.lanvoria.android.gocompanion.data.Spot;
import io.realm.ag;
import io.realm.z;

class DeleteSpotTransaction implements ag {

    final SearchService service;
    final String key;

    DeleteSpotTransaction(SearchService service, String key) {
        this.service = service;
        this.key = key;
    }

    @Override
    public void a(z realm) {
        Spot spot = realm.b(Spot.class)
                .a("id", key)
                .c();
        // If no spot exists for this key, nothing happens, so deleting the same key twice does
        // nothing the second time.
        if (spot != null){
            spot.k();
        }
    }
}
