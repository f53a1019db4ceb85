package com.lanvoria.android.gocompanion.data;

import io.realm.az;
import io.realm.h;

// The accessors below implement the Realm proxy interface.
public class Spot extends az implements h {
    /**
     * Setter and getter letters do not pair: a(double) writes lat but b() reads it, and b(double)
     * writes lng while c() reads it.
     */
    public Place place;
    public double lat;
    public double lng;
    public String name;
    public Spot() {
    }
    @Override
    public String a() {
        return name;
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
        this.name = name;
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
}
