/*
 * Realm model for a recorded fitness session keyed by id. It holds start and end times, a step
 * count, calorie and distance totals, the last latitude and longitude, and a list of Waypoint
 * objects for the route. Public getters and setters delegate to the realmGet$/realmSet$ accessors,
 * except getPoints, which returns the field directly. getName and setName read and write the id
 * field, so the session's name and its primary key are the same value.
 */
package com.lanvoria.android.gocompanion.data;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.SessionRealmProxyInterface;

// The accessors below implement the Realm proxy interface.
public class Session extends RealmObject implements SessionRealmProxyInterface {
    /**
     * As the primary key, no two sessions in one Realm can share an id.
     */
    @PrimaryKey
    public String id;
    public long startTime;
    public long endTime;
    /**
     * Held as a long, while FitSessionPrefs keeps its step count as an int.
     */
    public long stepCount;
    public float calorie;
    public float distance;
    /**
     * Latitude of the last recorded position, paired with lastLng.
     */
    public double lastLat;
    public double lastLng;

    /**
     * Ordered list of the route's Waypoint objects; order in the list is the only ordering kept,
     * since Waypoint ids are not unique.
     */
    public RealmList<Waypoint> points;

    /**
     * Realm needs this no-argument constructor to create instances.
     */
    public Session() {

    }


    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$lastLat(double lastLat) {
        this.lastLat = lastLat;
    }

    @Override
    public void realmSet$calorie(float calorie) {
        this.calorie = calorie;
    }

    @Override
    public void realmSet$startTime(long startTime) {
        this.startTime = startTime;
    }

    public void realmSet$points(RealmList points) {
        this.points = points;
    }

    @Override
    public void realmSet$id(String name) {
        this.id = name;
    }

    @Override
    public long realmGet$startTime() {
        return this.startTime;
    }

    @Override
    public void realmSet$lastLng(double lastLng) {
        this.lastLng = lastLng;
    }

    @Override
    public void realmSet$distance(float distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$endTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public long realmGet$endTime() {
        return this.endTime;
    }

    @Override
    public void realmSet$stepCount(long stepCount) {
        this.stepCount = stepCount;
    }

    @Override
    public long realmGet$stepCount() {
        return this.stepCount;
    }

    @Override
    public float realmGet$calorie() {
        return this.calorie;
    }

    @Override
    public float realmGet$distance() {
        return this.distance;
    }

    @Override
    public double realmGet$lastLat() {
        return lastLat;
    }

    @Override
    public double realmGet$lastLng() {
        return lastLng;
    }

    @Override
    public RealmList realmGet$points() {
        return this.points;
    }

    public String getName() {
        return realmGet$id();
    }

    public long getStartTime() {
        return realmGet$startTime();
    }

    public long getEndTime() {
        return realmGet$endTime();
    }

    public long getStepCount() {
        return realmGet$stepCount();
    }

    public float getCalorie() {
        return realmGet$calorie();
    }

    public float getDistance() {
        return realmGet$distance();
    }

    public double getLastLat() {
        return realmGet$lastLat();
    }

    public double getLastLng() {
        return realmGet$lastLng();
    }

    /**
     * Reads the field itself rather than going through realmGet$points like the other getters.
     */
    public RealmList<Waypoint> getPoints() {
        return points;
    }

    /**
     * Writes the id, which is the primary key.
     */
    public void setName(String name) {
        realmSet$id(name);
    }

    public void setStartTime(long startTime) {
        realmSet$startTime(startTime);
    }

    public void setEndTime(long endTime) {
        realmSet$endTime(endTime);
    }

    /**
     * Accepts a long; an int step count widens to it without loss.
     */
    public void setStepCount(long stepCount) {
        realmSet$stepCount(stepCount);
    }

    public void setCalorie(float calorie) {
        realmSet$calorie(calorie);
    }

    public void setDistance(float distance) {
        realmSet$distance(distance);
    }

    public void setLastLat(double lastLat) {
        realmSet$lastLat(lastLat);
    }

    public void setLastLng(double lastLng) {
        realmSet$lastLng(lastLng);
    }

    public void setPoints(RealmList<Waypoint> points) {
        realmSet$points(points);
    }
}
