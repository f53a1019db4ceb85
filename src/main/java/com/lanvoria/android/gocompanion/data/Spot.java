package com.lanvoria.android.gocompanion.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.h;

// The accessors below implement the Realm proxy interface.
public class Spot extends RealmObject implements h {
    /**
     * Setter and getter letters do not pair: a(double) writes lat but b() reads it, and b(double)
     * writes lng while c() reads it.
     */
    public Place place;
    public double lat;
    public double lng;
    @PrimaryKey
    public String id;
    public Spot() {
    }
    @Override
    public String a() {
        return id;
    }
    @Override
    public void a(double lat) {
        this.lat = lat;
    }
    @Override
    public void a(Place place) {
        this.place = place;
    }
    @Override
    public void a(String name) {
        this.id = name;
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
    @Override
    public Place d() {
        return place;
    }
    public String getId() {
        return a();
    }
    public double getLatitude() {
        return b();
    }
    public double getLongitude() {
        return c();
    }
    public Place getPokemon() {
        return d();
    }
    public void setName(String name) {
        a(name);
    }
    public void setLat(double lat) {
        a(lat);
    }
    public void setLng(double lng) {
        b(lng);
    }
    public void setPlace(Place place) {
        a(place);
    }
}
