package com.lanvoria.android.gocompanion.model;

/**
 * A vote to upload for the spot with this id: 1 up, 2 down, 3 down turned up, 4 up turned down.
 */
public class NamedCount {
    public final String id;
    public final int type;

    public NamedCount(String id, int type) {
        this.id = id;
        this.type = type;
    }
}
