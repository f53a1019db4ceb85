package com.lanvoria.android.gocompanion.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.br;

// The accessors below implement the Realm proxy interface.
public class Category extends RealmObject implements br {
    /**
     * Each letter pairs a getter with its setter (a code, b name, c icon, d description), unlike
     * Spot.
     */
    @Override
    public String a() {
        return pId;
    }
    @Override
    public void a(String code) {
        this.pId = code;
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
        return icon;
    }
    @Override
    public void c(String icon) {
        this.icon = icon;
    }

    @Override
    public String d() {
        return description;
    }
    @Override
    public void d(String description) {
        this.description = description;
    }

    @PrimaryKey
    public String pId;
    public String name;
    public String icon;
    public String description;


    public Category() {
    }

    public String getName() {
        return b();
    }

    public String getImageUrl() {
        return c();
    }

    public void setId(String id) {
        a(id);
    }

    public void setName(String name) {
        b(name);
    }

    public void setPhoto(String photo) {
        c(photo);
    }

    public void setEmail(String email) {
        d(email);
    }
}
