// Stand-in for Realm's io.realm.RealmQuery: conditions on the fields of one model class (a field
// may be a path through links, such as "pokemon.id"), checked against the stored objects.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, Condition.EQUAL, value, false);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(fieldName, Condition.CONTAINS, value, casing == Case.INSENSITIVE);
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, clazz, conditions, new Field[0], new Sort[0]);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> add(String fieldName, int operator, String value, boolean insensitive) {
        realm.checkIfValid();
        Field[] path = Fields.path(clazz, fieldName);
        if (path[path.length - 1].getType() != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a String field");
        }
        conditions.add(new Condition(path, operator, value, insensitive));
        return this;
    }

    static final class Condition {
        static final int EQUAL = 0;
        static final int CONTAINS = 1;

        private final Field[] path;
        private final int operator;
        private final String value;
        private final boolean insensitive;

        Condition(Field[] path, int operator, String value, boolean insensitive) {
            this.path = path;
            this.operator = operator;
            this.value = value;
            this.insensitive = insensitive;
        }

        boolean matches(Object object) {
            String stored = (String) Fields.value(object, path);
            if (stored == null || value == null) {
                return operator == EQUAL && stored == value;
            }
            // Case is folded by Java's lowercase over all of Unicode, unlike Realm, whose
            // insensitive matching covers only Latin character ranges, so non-Latin text can match
            // here where Realm would not.
            String left = insensitive ? stored.toLowerCase(Locale.ROOT) : stored;
            String right = insensitive ? value.toLowerCase(Locale.ROOT) : value;
            return operator == EQUAL ? left.equals(right) : left.contains(right);
        }
    }
}
