/*
 * Realm model for a category record keyed by pId, with name, icon and description strings. The
 * public methods go through the realmGet$/realmSet$ accessors rather than the fields, and several
 * setter names differ from the fields they fill: setId writes pId, setPhoto writes icon and
 * setEmail writes description, while getImageUrl reads icon.
 */
package com.lanvoria.android.gocompanion.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.CategoryRealmProxyInterface;

// The accessors below implement the Realm proxy interface.
public class Category extends RealmObject implements CategoryRealmProxyInterface {
    @Override
    public String realmGet$pId() {
        return pId;
    }
    @Override
    public void realmSet$pId(String code) {
        this.pId = code;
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
    public String realmGet$icon() {
        return icon;
    }
    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public String realmGet$description() {
        return description;
    }
    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    /**
     * As the primary key, two categories with the same pId cannot both exist in one Realm.
     */
    @PrimaryKey
    public String pId;
    public String name;
    public String icon;
    public String description;


    /**
     * Realm needs this no-argument constructor to create instances.
     */
    public Category() {
    }

    public String getName() {
        return realmGet$name();
    }

    public String getImageUrl() {
        return realmGet$icon();
    }

    public void setId(String id) {
        realmSet$pId(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPhoto(String photo) {
        realmSet$icon(photo);
    }

    public void setEmail(String email) {
        realmSet$description(email);
    }
}
