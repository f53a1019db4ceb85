// Stand-in for Realm's io.realm.Realm (Realm 1.x), the app's local database: a small in-memory
// object store. Every instance opened on the same configuration sees the same data; the data
// lasts as long as the process. Writes happen in transactions; executeTransactionAsync runs its
// transaction on a background thread, and listeners then hear of it on their own threads.
package io.realm;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.IdentityHashMap;
import java.util.Map;

public class Realm extends BaseRealm {

    private static RealmConfiguration defaultConfiguration;
    private static HandlerThread asyncThread;
    private static Handler asyncHandler;

    Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public interface Transaction {

        void execute(Realm realm);
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new NullPointerException(
                    "No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        return new Realm(configuration);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        store.checkIfInTransaction();
        E object = Fields.newInstance(clazz);
        store.add(object);
        object.realm = this;
        return object;
    }

    /**
     * Stores a copy of an unmanaged object, or, when an object with the same primary key is
     * stored, writes the values into that one. Linked objects and list members are copied the
     * same way; ones already stored are linked as they are. Returns the stored object.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        store.checkIfInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (Fields.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
        E stored = copy(object, new IdentityHashMap<RealmObject, RealmObject>());
        stored.realm = this;
        return stored;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copy(E object, Map<RealmObject, RealmObject> copies) {
        if (object.store == store) {
            return object;
        }
        RealmObject copied = copies.get(object);
        if (copied != null) {
            return (E) copied;
        }
        Class<E> clazz = (Class<E>) object.getClass();
        Field key = Fields.primaryKey(clazz);
        E target = key == null ? null : (E) store.findByKey(clazz, key, Fields.get(key, object));
        if (target == null) {
            target = Fields.newInstance(clazz);
            store.add(target);
        }
        copies.put(object, target);
        for (Field field : Fields.of(clazz)) {
            Object value = Fields.get(field, object);
            if (value instanceof RealmObject) {
                value = copy((RealmObject) value, copies);
            } else if (value instanceof RealmList) {
                RealmList<RealmObject> list = new RealmList<>();
                for (Object member : (RealmList<?>) value) {
                    list.add(copy((RealmObject) member, copies));
                }
                value = list;
            }
            Fields.set(field, target, value);
        }
        return target;
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            endTransaction();
        }
    }

    public void executeTransactionAsync(final Transaction transaction) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final RealmConfiguration configuration = this.configuration;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Realm realm = new Realm(configuration);
                try {
                    realm.executeTransaction(transaction);
                } catch (RuntimeException e) {
                    Log.e("Realm", "Async transaction failed", e);
                } finally {
                    realm.close();
                }
            }
        };
        if (!asyncHandler().post(task)) {
            // The background thread was stopped (its looper quit): start another.
            synchronized (Realm.class) {
                asyncThread = null;
            }
            asyncHandler().post(task);
        }
    }

    private static synchronized Handler asyncHandler() {
        if (asyncThread == null || !asyncThread.isAlive()) {
            asyncThread = new HandlerThread("RealmAsyncTransaction");
            asyncThread.start();
            asyncHandler = new Handler(asyncThread.getLooper());
        }
        return asyncHandler;
    }
}
