// Part of the Realm stand-in (no Realm class of this name): the in-memory data behind one Realm
// path, shared by every Realm instance opened on it. Its lock is held for a whole write
// transaction, and briefly by readers, so readers see committed data or wait for the commit.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    static synchronized RealmStore forPath(String path) {
        RealmStore store = STORES.get(path);
        if (store == null) {
            store = new RealmStore();
            STORES.put(path, store);
        }
        return store;
    }

    final ReentrantLock lock = new ReentrantLock();
    final List<BaseRealm> openRealms = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private volatile long version;

    long version() {
        return version;
    }

    boolean inTransactionOnThisThread() {
        return lock.isHeldByCurrentThread();
    }

    void checkIfInTransaction() {
        if (!inTransactionOnThisThread()) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Called with the lock held, inside a transaction. */
    void add(RealmObject object) {
        List<RealmObject> table = tables.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(object.getClass(), table);
        }
        table.add(object);
        object.store = this;
        version++;
    }

    /** Called with the lock held, inside a transaction. */
    void remove(RealmObject object) {
        List<RealmObject> table = tables.get(object.getClass());
        for (int i = 0; table != null && i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                break;
            }
        }
        object.store = null;
        version++;
    }

    /** Marks a commit, so live results look again at fields changed through setters. */
    void committed() {
        version++;
    }

    /** The stored objects of a class, in insertion order, as a copy. */
    List<RealmObject> rows(Class<?> clazz) {
        lock.lock();
        try {
            List<RealmObject> table = tables.get(clazz);
            return table == null ? new ArrayList<RealmObject>() : new ArrayList<>(table);
        } finally {
            lock.unlock();
        }
    }

    /** The stored object of the class whose primary key holds value, or null. */
    RealmObject findByKey(Class<?> clazz, Field key, Object value) {
        for (RealmObject object : rows(clazz)) {
            Object stored = Fields.get(key, object);
            if (stored == null ? value == null : stored.equals(value)) {
                return object;
            }
        }
        return null;
    }
}
