package com.lanvoria.android.gocompanion.activity;

import io.realm.Realm;

/**
 * Removes the shown session when present, then finishes the activity even when there was nothing to
 * remove.
 */
class FitDetailsDeleteTransaction implements Realm.Transaction {

    final FitDetailsActivity activity;

    FitDetailsDeleteTransaction(FitDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(Realm realm) {
        if (activity.session != null) {
            activity.session.deleteFromRealm();
        }
        activity.finish();
    }
}
