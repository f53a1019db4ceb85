// Stand-in for Realm's io.realm.RealmObject, the base of the app's models. A model object is
// stored as itself (no proxy): createObject and copyToRealmOrUpdate put it in the store, queries
// hand it out, deleteFromRealm takes it out.
package io.realm;

public abstract class RealmObject {

    /** The store holding this object; null while unmanaged or after deleteFromRealm. */
    RealmStore store;
    /** The Realm instance that last handed this object out; its listeners are kept there. */
    BaseRealm realm;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException(
                    "Object malformed: missing object in Realm. Make sure to instantiate "
                            + "RealmObjects with Realm.createObject()");
        }
        store.checkIfInTransaction();
        store.remove(this);
    }

    public final <E extends RealmObject> void addChangeListener(RealmChangeListener<E> listener) {
        if (store == null || realm == null) {
            throw new IllegalArgumentException(
                    "RealmObject not managed by Realm, which is required for adding listeners.");
        }
        realm.addListener(this, listener);
    }
}
