package com.lanvoria.android.gocompanion.data;

import io.realm.RealmObject;
import io.realm.q;

// The accessors below implement the Realm proxy interface.
public class Waypoint extends RealmObject implements q {

    /**
     * a(long) sets id while a(double) sets lat, so waypoint.a(3) widens to long and writes id, not
     * lat.
     */
    public double lng;
    public double lat;
    public long id;

    public Waypoint() {
    }

    @Override
    public long a() {
        return id;
    }

    @Override
    public void a(double lat) {
        this.lat = lat;
    }

    @Override
    public void a(long id) {
        this.id = id;
    }

    @Override
    public double b() {
        return lat;
    }

    @Override
    public void b(double lng) {
        this.lng = lng;
    }

    @Override
    public double c() {
        return lng;
    }

    public double getLat() {
        return b();
    }

    public double getLng() {
        return c();
    }

    public void setId(long id) {
        a(id);
    }

    public void setLat(double lat) {
        a(lat);
    }

    public void setLng(double lng) {
        b(lng);
    }
}
