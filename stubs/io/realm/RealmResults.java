// Stand-in for Realm's io.realm.RealmResults: the live answer to a query. It looks at the store
// again whenever the store has changed since it last looked, so it always lists what the query
// finds now, in the order it was sorted by.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E>
        implements OrderedRealmCollection<E> {

    final Realm realm;
    private final Class<E> clazz;
    private final List<RealmQuery.Condition> conditions;
    private final Field[] sortFields;
    private final Sort[] sortOrders;
    private List<E> rows;
    private long rowsVersion;

    RealmResults(Realm realm, Class<E> clazz, List<RealmQuery.Condition> conditions,
            Field[] sortFields, Sort[] sortOrders) {
        this.realm = realm;
        this.clazz = clazz;
        this.conditions = new ArrayList<>(conditions);
        this.sortFields = sortFields;
        this.sortOrders = sortOrders;
    }

    @Override
    public boolean isValid() {
        return !realm.isClosed();
    }

    @Override
    public E get(int location) {
        E object = rows().get(location);
        object.realm = realm;
        return object;
    }

    @Override
    public int size() {
        return rows().size();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(new String[] {fieldName}, new Sort[] {Sort.ASCENDING});
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[] {fieldName}, new Sort[] {sortOrder});
    }

    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2,
            Sort sortOrder2) {
        return sort(new String[] {fieldName1, fieldName2}, new Sort[] {sortOrder1, sortOrder2});
    }

    private RealmResults<E> sort(String[] fieldNames, Sort[] orders) {
        realm.checkIfValid();
        Field[] fields = new Field[fieldNames.length];
        for (int i = 0; i < fieldNames.length; i++) {
            fields[i] = Fields.named(clazz, fieldNames[i]);
            if (fields[i] == null || !(fields[i].getType().isPrimitive()
                    || Comparable.class.isAssignableFrom(fields[i].getType()))) {
                throw new IllegalArgumentException("Field '" + fieldNames[i]
                        + "' cannot be used to sort " + clazz.getSimpleName());
            }
        }
        return new RealmResults<>(realm, clazz, conditions, fields, orders);
    }

    /** Deletes every object in the results; true if there was any. */
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        realm.store.checkIfInTransaction();
        List<E> objects = new ArrayList<>(rows());
        for (E object : objects) {
            object.deleteFromRealm();
        }
        return !objects.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // There is no Looper check here, unlike Realm, which refuses to register a listener on a
        // thread without a Looper.
        realm.addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener listener) {
        realm.removeListener(this, listener);
    }

    /** What a change listener compares: the objects found, in order, and their values. */
    List<Object> state() {
        List<Object> state = new ArrayList<>();
        for (E object : rows()) {
            state.add(object);
            state.add(Fields.state(object));
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    private List<E> rows() {
        realm.checkIfValid();
        realm.store.lock.lock();
        try {
            long version = realm.store.version();
            // The rows are rebuilt whenever the shared store's version has moved. A commit from
            // any thread therefore shows at the next access, unlike Realm, where results move on
            // only when their own Realm instance refreshes.
            if (rows == null || version != rowsVersion) {
                List<E> found = new ArrayList<>();
                for (RealmObject object : realm.store.rows(clazz)) {
                    if (matches(object)) {
                        found.add((E) object);
                    }
                }
                if (sortFields.length > 0) {
                    Collections.sort(found, new Comparator<E>() {
                        @Override
                        public int compare(E left, E right) {
                            return compareBySortFields(left, right);
                        }
                    });
                }
                rows = found;
                rowsVersion = version;
            }
            return rows;
        } finally {
            realm.store.lock.unlock();
        }
    }

    private boolean matches(RealmObject object) {
        for (RealmQuery.Condition condition : conditions) {
            if (!condition.matches(object)) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private int compareBySortFields(E left, E right) {
        for (int i = 0; i < sortFields.length; i++) {
            Comparable a = (Comparable) Fields.get(sortFields[i], left);
            Comparable b = (Comparable) Fields.get(sortFields[i], right);
            // Nulls come first in ascending order.
            int result = a == null ? (b == null ? 0 : -1) : (b == null ? 1 : a.compareTo(b));
            if (result != 0) {
                return sortOrders[i] == Sort.DESCENDING ? -result : result;
            }
        }
        return 0;
    }
}
