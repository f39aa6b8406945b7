// Stand-in for Realm's io.realm.RealmList: the list field of a model; once stored, it can be queried.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E extends RealmObject> extends AbstractList<E> {
    private final List<E> items = new ArrayList<>();
    // The stored object holding this list, or null while unmanaged.
    transient RealmObject owner;

    public RealmList() {
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        return items.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        items.add(index, element);
        modCount++;
    }

    @Override
    public E remove(int index) {
        modCount++;
        return items.remove(index);
    }

    public boolean isValid() {
        return owner == null || owner.isValid();
    }

    /**
     * A query over the current content of this list; only for a stored object's list.
     */
    public RealmQuery<E> where() {
        if (owner == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode");
        }
        return new RealmQuery<>(new Realm(owner.store), null, null, this);
    }
}
