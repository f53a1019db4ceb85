package com.lanvoria.android.gocompanion.service;

import android.util.Log;

import com.lanvoria.android.gocompanion.data.Session;
import io.realm.ag;
import io.realm.z;

class DeleteFitDetailsTransaction implements ag {

    final FitService service;

    DeleteFitDetailsTransaction(FitService service) {
        this.service = service;
    }
    @Override
    public void a(z realm) {
        Session session = realm.b(Session.class)
                .a("id", service.fitSession.a()).c();
        // The session for this id may already be gone; this check keeps a missing session from
        // throwing.
        if (session != null){
            session.k();
        }
        Log.d("FitService", "deleteFromRealm fitDetails");
    }
}
