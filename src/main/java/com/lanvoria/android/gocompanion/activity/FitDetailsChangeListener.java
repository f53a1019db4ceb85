/*
 * Redraws the route on the owning details activity each time Realm reports a change to the
 * observed Session; the changed session passed in is not read.
 */
package com.lanvoria.android.gocompanion.activity;

import com.lanvoria.android.gocompanion.data.Session;

import io.realm.RealmChangeListener;

class FitDetailsChangeListener implements RealmChangeListener<Session> {

    final FitDetailsActivity activity;

    FitDetailsChangeListener(FitDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChange(final Session session) {
        activity.drawRoute();
    }
}
