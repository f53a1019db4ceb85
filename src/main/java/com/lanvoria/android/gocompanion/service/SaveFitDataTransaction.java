package com.lanvoria.android.gocompanion.service;

import io.realm.ag;
import io.realm.z;

/**
 * Transaction body that hands the service's current session to the realm.
 */
class SaveFitDataTransaction implements ag {

    final FitService service;

    SaveFitDataTransaction(FitService service) {
        this.service = service;
    }
    @Override
    public void a(z realm) {
        realm.b(service.session);
    }
}
