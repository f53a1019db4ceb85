/*
 * Realm write that appends one location fix as a Waypoint to the tracking session, creating the
 * Session row on first use.
 */
package com.lanvoria.android.gocompanion.service;

import android.location.Location;

import com.lanvoria.android.gocompanion.data.Session;
import com.lanvoria.android.gocompanion.data.Waypoint;
import io.realm.Realm;
import io.realm.RealmList;

class SaveLocationTransaction implements Realm.Transaction {

    final TrackLocationService service;
    final Location location;

    SaveLocationTransaction(TrackLocationService service, Location location) {
        this.service = service;
        this.location = location;
    }

    @Override
    public void execute(Realm realm) {
        Session session = realm.where(Session.class).equalTo("id", service.sessionRecord.getSessionId()).findFirst();
        // On the first fix for a session a new Session is created, and only its name is set to the
        // session id.
        if (session == null){
            session = realm.createObject(Session.class);
            session.setName(service.sessionRecord.getSessionId());
        }
        Waypoint waypoint = realm.createObject(Waypoint.class);
        // The id is the wall-clock time at save, not the Location's own fix time.
        waypoint.setId(System.currentTimeMillis());
        waypoint.setLat(location.getLatitude());
        waypoint.setLng(location.getLongitude());
        // Guards against a Session whose points list is still null before the append.
        if (session.getPoints() == null){
            session.setPoints(new RealmList<Waypoint>());
        }
        session.getPoints().add(waypoint);
    }
}
