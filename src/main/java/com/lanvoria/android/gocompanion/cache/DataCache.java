package com.lanvoria.android.gocompanion.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory cache that lives as long as the process; logout empties it.
 */
public class DataCache {
    private static DataCache instance;

    private final Map<String, Object> entries = new HashMap<>();

    public static DataCache getInstance() {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }

    public void clear() {
        entries.clear();
    }
}
