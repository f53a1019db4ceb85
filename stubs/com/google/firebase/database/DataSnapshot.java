// Stand-in for Firebase Realtime Database's DataSnapshot: an immutable copy of the data at one
// location, as it was when the event was raised.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** Map (a List where the keys are 0..n), Long, Double, String or Boolean; null if none. */
    public Object getValue() {
        return Values.plain(value);
    }

    /** The data converted into the class (the app's classes: public fields, no-arg ctor). */
    public <T> T getValue(Class<T> valueType) {
        return Values.convert(value, valueType);
    }

    public String getKey() {
        return key;
    }

    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof TreeMap) {
            for (Map.Entry<String, Object> e : ((TreeMap<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        }
        return children;
    }
}
