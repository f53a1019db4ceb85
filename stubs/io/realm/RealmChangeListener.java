// Stand-in for Realm's io.realm.RealmChangeListener: called on the listening Realm's thread after
// a committed transaction changed the object or results it was added to.
package io.realm;

public interface RealmChangeListener<T> {

    void onChange(T element);
}
