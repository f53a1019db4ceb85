// Stand-in for Firebase Realtime Database's value conversion (the SDK's class mapper, not a
// public class): Java values to the stored JSON-like form and back, including the app's own
// classes (public fields or getters/setters, no-argument constructor).
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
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
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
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
            value = ((Collection<?>) value).toArray();
        }
        if (value instanceof Object[]) {
            Object[] items = (Object[]) value;
            TreeMap<String, Object> node = new TreeMap<>(Repo.KEY_ORDER);
            for (int i = 0; i < items.length; i++) {
                putChild(node, String.valueOf(i), normalize(items[i]));
            }
            return node.isEmpty() ? null : node;
        }
        if (value.getClass().isArray()) {
            throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        }
        return normalize(beanToMap(value));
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

    private static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        Class<?> type = bean.getClass();
        try {
            for (Method m : type.getMethods()) {
                String name = m.getName();
                if (m.getParameterCount() == 0 && !Modifier.isStatic(m.getModifiers())
                        && m.getDeclaringClass() != Object.class) {
                    if (name.startsWith("get") && name.length() > 3) {
                        map.put(decapitalize(name.substring(3)), m.invoke(bean));
                    } else if (name.startsWith("is") && name.length() > 2
                            && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                        map.put(decapitalize(name.substring(2)), m.invoke(bean));
                    }
                }
            }
            for (Field f : type.getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    map.put(f.getName(), f.get(bean));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    private static String decapitalize(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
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

    /** getValue(Class): the stored value converted into the given type. */
    @SuppressWarnings("unchecked")
    static <T> T convert(Object stored, Type type) {
        if (stored == null) {
            return null;
        }
        Class<?> raw = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        Object plain = plain(stored);
        if (raw == Object.class) {
            return (T) plain;
        }
        if (raw == String.class) {
            return (T) (plain instanceof String ? plain : fail(stored, raw));
        }
        if (raw == Boolean.class || raw == boolean.class) {
            return (T) (plain instanceof Boolean ? plain : fail(stored, raw));
        }
        if (Number.class.isAssignableFrom(raw) || (raw.isPrimitive() && raw != char.class)) {
            if (!(plain instanceof Number)) {
                return (T) fail(stored, raw);
            }
            Number n = (Number) plain;
            if (raw == Long.class || raw == long.class) return (T) Long.valueOf(n.longValue());
            if (raw == Integer.class || raw == int.class) return (T) Integer.valueOf(n.intValue());
            if (raw == Double.class || raw == double.class) return (T) Double.valueOf(n.doubleValue());
            if (raw == Float.class || raw == float.class) return (T) Float.valueOf(n.floatValue());
            if (raw == Short.class || raw == short.class) return (T) Short.valueOf(n.shortValue());
            if (raw == Byte.class || raw == byte.class) return (T) Byte.valueOf(n.byteValue());
            return (T) fail(stored, raw);
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!(stored instanceof TreeMap)) {
                return (T) fail(stored, raw);
            }
            Type valueType = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> e : ((TreeMap<String, Object>) stored).entrySet()) {
                map.put(e.getKey(), convert(e.getValue(), valueType));
            }
            return (T) map;
        }
        if (List.class.isAssignableFrom(raw) || raw == Collection.class) {
            if (!(plain instanceof List)) {
                return (T) fail(stored, raw);
            }
            Type itemType = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((List<?>) plain).size(); i++) {
                list.add(convert(((TreeMap<String, Object>) stored).get(String.valueOf(i)), itemType));
            }
            return (T) list;
        }
        if (raw.isEnum()) {
            return (T) Enum.valueOf((Class<Enum>) raw, (String) convert(stored, String.class));
        }
        if (!(stored instanceof TreeMap)) {
            return (T) fail(stored, raw);
        }
        return (T) toBean((TreeMap<String, Object>) stored, raw);
    }

    private static Object toBean(TreeMap<String, Object> node, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> e : node.entrySet()) {
                Method setter = setter(type, e.getKey());
                if (setter != null) {
                    setter.invoke(bean, (Object) convert(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                try {
                    Field f = type.getField(e.getKey());
                    if (!Modifier.isStatic(f.getModifiers())) {
                        f.set(bean, convert(e.getValue(), f.getGenericType()));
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

    private static Method setter(Class<?> type, String property) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == 1
                    && !Modifier.isStatic(m.getModifiers())) {
                return m;
            }
        }
        return null;
    }

    private static Object fail(Object stored, Class<?> type) {
        throw new IllegalArgumentException("Failed to convert value of type "
                + plain(stored).getClass().getName() + " to " + type.getName());
    }
}
