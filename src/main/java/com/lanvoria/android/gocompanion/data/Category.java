package com.lanvoria.android.gocompanion.data;

import io.realm.az;
import io.realm.br;

// The accessors below implement the Realm proxy interface.
public class Category extends az implements br {
    /**
     * Each letter pairs a getter with its setter (a code, b name, c icon, d description), unlike
     * Spot.
     */
    @Override
    public String a() {
        return code;
    }
    @Override
    public void a(String code) {
        this.code = code;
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

    public String code;
    public String name;
    public String icon;
    public String description;


    public Category() {
    }
}
