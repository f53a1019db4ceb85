package com.lanvoria.android.gocompanion.service;

import android.location.Location;

import com.lanvoria.android.gocompanion.data.Session;
import com.lanvoria.android.gocompanion.data.Waypoint;
import io.realm.ag;
import io.realm.at;
import io.realm.z;

class SaveLocationTransaction implements ag {

    final TrackLocationService service;
    final Location location;

    SaveLocationTransaction(TrackLocationService service, Location location) {
        this.service = service;
        this.location = location;
    }

    @Override
    public void a(z realm) {
        Session session = realm.b(Session.class).a("id", service.sessionRecord.a()).c();
        // When no session matches, one is created and named from the same value used for the id
        // lookup.
        if (session == null){
            session = realm.a(Session.class);
            session.setName(service.sessionRecord.a());
        }
        Waypoint waypoint = realm.a(Waypoint.class);
        // Waypoint ids are wall-clock milliseconds, so two fixes in the same millisecond get the
        // same id.
        waypoint.setId(System.currentTimeMillis());
        waypoint.setLat(location.getLatitude());
        waypoint.setLng(location.getLongitude());
        // The points list is created on first use, before the waypoint is appended.
        if (session.getPoints() == null){
            session.setPoints(new at<Waypoint>());
        }
        session.getPoints().a(waypoint);
    }
}
