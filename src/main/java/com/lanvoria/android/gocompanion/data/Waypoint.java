/*
 * Realm model for one point on a session route, holding a longitude, a latitude and a numeric id.
 * Session keeps these in its points list. Getters exist for lat and lng, and id has a setter but
 * no public getter.
 */
package com.lanvoria.android.gocompanion.data;

import io.realm.RealmObject;
import io.realm.WaypointRealmProxyInterface;

// The accessors below implement the Realm proxy interface.
public class Waypoint extends RealmObject implements WaypointRealmProxyInterface {

    public double lng;
    public double lat;
    /**
     * Not a primary key, so Realm does not stop two waypoints from sharing an id.
     */
    public long id;

    /**
     * Realm needs this no-argument constructor to create instances.
     */
    public Waypoint() {
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$lat(double lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public double realmGet$lat() {
        return lat;
    }

    @Override
    public void realmSet$lng(double lng) {
        this.lng = lng;
    }

    @Override
    public double realmGet$lng() {
        return lng;
    }

    public double getLat() {
        return realmGet$lat();
    }

    public double getLng() {
        return realmGet$lng();
    }

    /**
     * The id is only written through this method and is never read back by the other public
     * methods.
     */
    public void setId(long id) {
        realmSet$id(id);
    }

    public void setLat(double lat) {
        realmSet$lat(lat);
    }

    public void setLng(double lng) {
        realmSet$lng(lng);
    }
}
