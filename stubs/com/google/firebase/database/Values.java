// Stand-in for Firebase Realtime Database's value conversion (the SDK's class mapper, not a
// public class): Java values to the stored JSON-like form and back, including the app's own
// classes (public fields, no-argument constructor).
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {

    private Values() {
    }

    /** A Java value as stored: TreeMap, Long, Double, String, Boolean, or null for nothing. */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return number((Number) value);
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (ServerValue.TIMESTAMP.equals(map)) {
                return System.currentTimeMillis();
            }
            TreeMap<String, Object> node = new TreeMap<>(Repo.KEY_ORDER);
            for (Map.Entry<?, ?> e : map.entrySet()) {
                putChild(node, String.valueOf(e.getKey()), normalize(e.getValue()));
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Collection) {
            TreeMap<String, Object> node = new TreeMap<>(Repo.KEY_ORDER);
            int i = 0;
            for (Object item : (Collection<?>) value) {
                putChild(node, String.valueOf(i++), normalize(item));
            }
            return node.isEmpty() ? null : node;
        }
        // Only public fields are read here; the SDK's class mapper also reads public getters
        // (getX, isX) and leaves out members marked @Exclude.
        return normalize(fieldsOf(value));
    }

    private static void putChild(TreeMap<String, Object> node, String key, Object value) {
        if (value != null) {
            node.put(Repo.parse(key).size() == 1 ? key : badKey(key), value);
        }
    }

    private static String badKey(String key) {
        throw new IllegalArgumentException("Invalid key: " + key);
    }

    /** Whole numbers are kept as Long, others as Double (as the server hands them back). */
    private static Object number(Number n) {
        if (n instanceof Double || n instanceof Float) {
            double d = n.doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 9.0e15) {
                return (long) d;
            }
            return d;
        }
        return n.longValue();
    }

    private static Map<String, Object> fieldsOf(Object bean) {
        Map<String, Object> map = new HashMap<>();
        try {
            for (Field f : bean.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    map.put(f.getName(), f.get(bean));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    /** A deep copy of a stored value, so a snapshot never changes under its holder. */
    @SuppressWarnings("unchecked")
    static Object copy(Object stored) {
        if (stored instanceof TreeMap) {
            TreeMap<String, Object> copy = new TreeMap<>(Repo.KEY_ORDER);
            for (Map.Entry<String, Object> e : ((TreeMap<String, Object>) stored).entrySet()) {
                copy.put(e.getKey(), copy(e.getValue()));
            }
            return copy;
        }
        return stored;
    }

    /** getValue(): Map (or List for keys 0..n), Long, Double, String, Boolean. */
    @SuppressWarnings("unchecked")
    static Object plain(Object stored) {
        if (!(stored instanceof TreeMap)) {
            return stored;
        }
        TreeMap<String, Object> node = (TreeMap<String, Object>) stored;
        int max = -1;
        boolean array = true;
        for (String key : node.keySet()) {
            Integer index = Repo.asIndex(key);
            if (index == null || index < 0) {
                array = false;
                break;
            }
            max = Math.max(max, index);
        }
        if (array && max < 2 * node.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) {
                list.add(plain(node.get(String.valueOf(i))));
            }
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> e : node.entrySet()) {
            map.put(e.getKey(), plain(e.getValue()));
        }
        return map;
    }

    /**
     * getValue(Class): the stored value as the class asks: Object (as getValue() gives it), String,
     * Boolean, Long, or one of the app's classes.
     */
    @SuppressWarnings("unchecked")
    static <T> T convert(Object stored, Class<T> type) {
        if (stored == null) {
            return null;
        }
        Object plain = plain(stored);
        if (type == Object.class) {
            return (T) plain;
        }
        if (type == String.class) {
            return (T) (plain instanceof String ? plain : fail(stored, type));
        }
        if (type == Boolean.class || type == boolean.class) {
            return (T) (plain instanceof Boolean ? plain : fail(stored, type));
        }
        if (type == Long.class || type == long.class) {
            return (T) (plain instanceof Number ? (Object) ((Number) plain).longValue() : fail(stored, type));
        }
        // Types other than those above, such as Integer or Double, get no conversion here: a leaf
        // value fails and a map is handled as one of the app's classes. The SDK's mapper also
        // converts stored numbers to Integer, Double and Float.
        if (!(stored instanceof TreeMap)) {
            return (T) fail(stored, type);
        }
        return (T) toBean((TreeMap<String, Object>) stored, type);
    }

    private static Object toBean(TreeMap<String, Object> node, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> e : node.entrySet()) {
                try {
                    // Only public fields are set here; the SDK's class mapper also sets values
                    // through public setters.
                    Field f = type.getField(e.getKey());
                    if (!Modifier.isStatic(f.getModifiers())) {
                        f.set(bean, convert(e.getValue(), f.getType()));
                    }
                } catch (NoSuchFieldException ignored) {
                    // No such property in the class: the SDK only logs a warning.
                }
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + type.getName()
                    + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object fail(Object stored, Class<?> type) {
        throw new IllegalArgumentException("Failed to convert value of type "
                + plain(stored).getClass().getName() + " to " + type.getName());
    }
}
