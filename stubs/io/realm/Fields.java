// Part of the Realm stand-in (no Realm class of this name): reads and writes the models' fields
// by name through reflection, as Realm's generated proxies do through their accessors.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Fields {

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private Fields() {
    }

    /** The stored fields of a model class: its own and its superclasses' up to RealmObject. */
    static List<Field> of(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class;
                    c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                            && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field named(Class<?> clazz, String name) {
        for (Field field : of(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : of(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** A field path such as "pokemon.id": each step but the last must link to a model. */
    static Field[] path(Class<?> clazz, String fieldName) {
        String[] names = fieldName == null ? new String[] {""} : fieldName.split("\\.", -1);
        Field[] path = new Field[names.length];
        Class<?> current = clazz;
        for (int i = 0; i < names.length; i++) {
            Field field = current == null ? null : named(current, names[i]);
            if (field == null) {
                throw new IllegalArgumentException("Invalid field name: '" + fieldName
                        + "' in class " + clazz.getSimpleName());
            }
            path[i] = field;
            current = RealmObject.class.isAssignableFrom(field.getType()) ? field.getType() : null;
        }
        return path;
    }

    /** The value at the end of a path, or null where a link on the way is null. */
    static Object value(Object object, Field[] path) {
        Object value = object;
        for (Field field : path) {
            if (value == null) {
                return null;
            }
            value = get(field, value);
        }
        return value;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz, e);
        }
    }

    /**
     * What a change listener compares: whether the object is still stored, its values, the
     * objects it links to and the members of its lists.
     */
    static List<Object> state(RealmObject object) {
        List<Object> state = new ArrayList<>();
        state.add(object.store != null);
        for (Field field : of(object.getClass())) {
            Object value = get(field, object);
            state.add(value instanceof RealmList ? new ArrayList<Object>((RealmList<?>) value) : value);
        }
        return state;
    }
}
