package com.lanvoria.android.gocompanion.service;

import com.lanvoria.android.gocompanion.data.Spot;
import io.realm.ag;
import io.realm.z;

/**
 * Transaction body that hands the given Spot to the realm in a single step.
 */
class SaveSpotTransaction implements ag {

    final SearchService service;
    final Spot spot;

    SaveSpotTransaction(SearchService service, Spot spot) {
        this.service = service;
        this.spot = spot;
    }

    @Override
    public void a(z realm) {
        realm.b(spot);
    }
}
