package com.lanvoria.android.gocompanion.data;

import io.realm.at;
import io.realm.az;
import io.realm.n;

// The accessors below implement the Realm proxy interface.
public class Session extends az implements n {
    /**
     * Overloads of a, b and c pick a field by parameter type. a(long) sets startTime, a(float)
     * sets calorie and a(double) sets lastLat. An int argument such as a(5) widens to long and
     * sets startTime.
     */
    public String name;
    public long startTime;
    public long endTime;
    public long stepCount;
    public float calorie;
    public float distance;
    public double lastLat;
    public double lastLng;

    public at<Waypoint> points;

    public Session() {

    }


    @Override
    public String a() {
        return name;
    }

    @Override
    public void a(double lastLat) {
        this.lastLat = lastLat;
    }

    @Override
    public void a(float calorie) {
        this.calorie = calorie;
    }

    @Override
    public void a(long startTime) {
        this.startTime = startTime;
    }

    public void a(at points) {
        this.points = points;
    }

    @Override
    public void a(String name) {
        this.name = name;
    }

    @Override
    public long b() {
        return this.startTime;
    }

    @Override
    public void b(double lastLng) {
        this.lastLng = lastLng;
    }

    @Override
    public void b(float distance) {
        this.distance = distance;
    }

    @Override
    public void b(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public long c() {
        return this.endTime;
    }

    @Override
    public void c(long stepCount) {
        this.stepCount = stepCount;
    }

    @Override
    public long d() {
        return this.stepCount;
    }

    @Override
    public float e() {
        return this.calorie;
    }

    @Override
    public float f() {
        return this.distance;
    }

    @Override
    public double g() {
        return lastLat;
    }

    @Override
    public double h() {
        return lastLng;
    }

    @Override
    public at i() {
        return this.points;
    }
}
