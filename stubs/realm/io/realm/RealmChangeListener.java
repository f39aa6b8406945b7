// Stand-in for Realm's io.realm.RealmChangeListener: called on the listening thread after a commit changed the results.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T element);
}
