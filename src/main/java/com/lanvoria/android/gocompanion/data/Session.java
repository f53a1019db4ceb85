package com.lanvoria.android.gocompanion.data;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.n;

// The accessors below implement the Realm proxy interface.
public class Session extends RealmObject implements n {
    /**
     * Overloads of a, b and c pick a field by parameter type. a(long) sets startTime, a(float)
     * sets calorie and a(double) sets lastLat. An int argument such as a(5) widens to long and
     * sets startTime.
     */
    @PrimaryKey
    public String id;
    public long startTime;
    public long endTime;
    public long stepCount;
    public float calorie;
    public float distance;
    public double lastLat;
    public double lastLng;

    public RealmList<Waypoint> points;

    public Session() {

    }


    @Override
    public String a() {
        return id;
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

    public void a(RealmList points) {
        this.points = points;
    }

    @Override
    public void a(String name) {
        this.id = name;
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
    public RealmList i() {
        return this.points;
    }

    public String getName() {
        return a();
    }

    public long getStartTime() {
        return b();
    }

    public long getEndTime() {
        return c();
    }

    public long getStepCount() {
        return d();
    }

    public float getCalorie() {
        return e();
    }

    public float getDistance() {
        return f();
    }

    public double getLastLat() {
        return g();
    }

    public double getLastLng() {
        return h();
    }

    public RealmList<Waypoint> getPoints() {
        return points;
    }

    public void setName(String name) {
        a(name);
    }

    public void setStartTime(long startTime) {
        a(startTime);
    }

    public void setEndTime(long endTime) {
        b(endTime);
    }

    public void setStepCount(long stepCount) {
        c(stepCount);
    }

    public void setCalorie(float calorie) {
        a(calorie);
    }

    public void setDistance(float distance) {
        b(distance);
    }

    public void setLastLat(double lastLat) {
        a(lastLat);
    }

    public void setLastLng(double lastLng) {
        b(lastLng);
    }

    public void setPoints(RealmList<Waypoint> points) {
        a(points);
    }
}
