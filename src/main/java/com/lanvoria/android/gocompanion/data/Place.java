/*
 * Realm model for a place keyed by id, with name, address, level and type fields. Proxy accessors
 * here cover id, name, address and level, and the public getters read id, name and level.
 */
package com.lanvoria.android.gocompanion.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.PlaceRealmProxyInterface;

// The accessors below implement the Realm proxy interface.
public class Place extends RealmObject implements PlaceRealmProxyInterface {
    /**
     * ReportUploader looks places up by the "id" field name, so renaming id breaks that query.
     */
    @PrimaryKey
    public String id;
    public String name;
    public String address;
    /**
     * getImageResource returns this value unchanged.
     */
    public int level;
    public String type;

    /**
     * Realm needs this no-argument constructor to create instances.
     */
    public Place() {
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    public String getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getImageResource() {
        return realmGet$level();
    }
}
