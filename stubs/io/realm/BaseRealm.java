// Stand-in for Realm's io.realm.BaseRealm, the base of Realm: one open instance over the
// in-memory store of its configuration, with its write transaction and the change listeners
// added through it. After each commit, on any thread, every open instance that has a looper
// compares what its listeners watch and calls those whose object or results changed, on that
// looper. Closing an instance drops its listeners.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseRealm implements Closeable {

    final RealmConfiguration configuration;
    final RealmStore store;
    private final Handler handler;
    private final List<Registration> registrations = new ArrayList<>();
    private final AtomicBoolean deliveryPosted = new AtomicBoolean();
    private volatile boolean closed;
    private boolean inTransaction;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.forPath(configuration.path);
        Looper looper = Looper.myLooper();
        this.handler = looper == null ? null : new Handler(looper);
        store.openRealms.add(this);
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return !closed && inTransaction;
    }

    /**
     * Removes the listeners added to this Realm itself. The app adds none (its listeners sit on
     * objects and results, which close() drops), so there is nothing here to remove.
     */
    public void removeAllChangeListeners() {
        checkIfValid();
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (inTransaction) {
            endTransaction();
        }
        closed = true;
        registrations.clear();
        store.openRealms.remove(this);
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException(
                    "This Realm instance has already been closed, making it unusable.");
        }
    }

    void beginTransaction() {
        checkIfValid();
        if (store.inTransactionOnThisThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.lock.lock();
        inTransaction = true;
    }

    /**
     * Ends the transaction and tells every open instance. The stand-in keeps no undo log: changes
     * made before an exception in a transaction stay.
     */
    void endTransaction() {
        inTransaction = false;
        store.committed();
        store.lock.unlock();
        for (BaseRealm realm : store.openRealms) {
            realm.postDelivery();
        }
    }

    void addListener(Object target, RealmChangeListener listener) {
        checkIfValid();
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (handler == null) {
            throw new IllegalStateException(
                    "Realm cannot be automatically updated on a thread without a looper.");
        }
        registrations.add(new Registration(target, listener, stateOf(target)));
    }

    void removeListener(Object target, RealmChangeListener listener) {
        checkIfValid();
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.target == target && registration.listener == listener) {
                registrations.remove(i);
            }
        }
    }

    private void postDelivery() {
        if (handler != null && !closed && deliveryPosted.compareAndSet(false, true)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliveryPosted.set(false);
                    deliverChanges();
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void deliverChanges() {
        for (Registration registration : new ArrayList<>(registrations)) {
            // A listener called before may have closed this Realm or removed this registration.
            if (closed || !registrations.contains(registration)) {
                continue;
            }
            Object state = stateOf(registration.target);
            if (!state.equals(registration.state)) {
                registration.state = state;
                registration.listener.onChange(registration.target);
            }
        }
    }

    private Object stateOf(Object target) {
        store.lock.lock();
        try {
            if (target instanceof RealmResults) {
                return ((RealmResults<?>) target).state();
            }
            return Fields.state((RealmObject) target);
        } finally {
            store.lock.unlock();
        }
    }

    private static final class Registration {
        final Object target;
        final RealmChangeListener listener;
        Object state;

        Registration(Object target, RealmChangeListener listener, Object state) {
            this.target = target;
            this.listener = listener;
            this.state = state;
        }
    }
}
