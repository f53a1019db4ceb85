package com.lanvoria.android.gocompanion.model;

/**
 * Event: the spot with this id has left the search area.
 */
public class TitleHolder {
    public final String id;

    public TitleHolder(String id) {
        this.id = id;
    }
}
