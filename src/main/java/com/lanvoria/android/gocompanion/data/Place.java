package com.lanvoria.android.gocompanion.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.x;

// The accessors below implement the Realm proxy interface.
public class Place extends RealmObject implements x {
    /**
     * ReportUploader looks places up by the "id" field name, so renaming id breaks that query.
     * a(int) sets level while a(String) sets id.
     */
    @PrimaryKey
    public String id;
    public String name;
    public String address;
    public int level;
    public String type;

    public Place() {
    }

    @Override
    public String a() {
        return id;
    }

    @Override
    public void a(int level) {
        this.level = level;
    }

    @Override
    public void a(String id) {
        this.id = id;
    }

    @Override
    public String b() {
        return name;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public String c() {
        return address;
    }

    @Override
    public void c(String address) {
        this.address = address;
    }

    @Override
    public int d() {
        return level;
    }

    public String getId() {
        return a();
    }

    public String getName() {
        return b();
    }

    public int getImageResource() {
        return d();
    }
}
