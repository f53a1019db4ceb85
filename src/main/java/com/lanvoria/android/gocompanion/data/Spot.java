/*
 * Realm model for a map point keyed by id, holding a latitude, a longitude and a link to a Place.
 * The public methods wrap the proxy accessors. setName writes the id, and getPokemon returns the
 * linked Place.
 */
package com.lanvoria.android.gocompanion.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.SpotRealmProxyInterface;

// The accessors below implement the Realm proxy interface.
public class Spot extends RealmObject implements SpotRealmProxyInterface {
    /**
     * A Realm link to a stored Place, returned by getPokemon.
     */
    public Place place;
    public double lat;
    public double lng;
    /**
     * As the primary key, no two spots in one Realm can share an id.
     */
    @PrimaryKey
    public String id;
    /**
     * Realm needs this no-argument constructor to create instances.
     */
    public Spot() {
    }
    @Override
    public String realmGet$id() {
        return id;
    }
    @Override
    public void realmSet$lat(double lat) {
        this.lat = lat;
    }
    @Override
    public void realmSet$place(Place place) {
        this.place = place;
    }
    @Override
    public void realmSet$id(String name) {
        this.id = name;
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
    @Override
    public Place realmGet$place() {
        return place;
    }
    public String getId() {
        return realmGet$id();
    }
    public double getLatitude() {
        return realmGet$lat();
    }
    public double getLongitude() {
        return realmGet$lng();
    }
    public Place getPokemon() {
        return realmGet$place();
    }
    /**
     * Writes the id, the primary key.
     */
    public void setName(String name) {
        realmSet$id(name);
    }
    public void setLat(double lat) {
        realmSet$lat(lat);
    }
    public void setLng(double lng) {
        realmSet$lng(lng);
    }
    public void setPlace(Place place) {
        realmSet$place(place);
    }
}
