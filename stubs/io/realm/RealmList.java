// Stand-in for Realm's io.realm.RealmList: the list type of a model's to-many link (a Session's
// waypoints). It holds the linked objects themselves.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E extends RealmObject> extends AbstractList<E> {

    private final List<E> members = new ArrayList<>();

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return members.get(location);
    }

    @Override
    public int size() {
        return members.size();
    }

    @Override
    public void add(int location, E object) {
        if (object == null) {
            throw new IllegalArgumentException("RealmList does not accept null values");
        }
        members.add(location, object);
        modCount++;
    }
}
