// Stand-in for Realm's io.realm.RealmObject: base of the models; a stored object is the instance the store holds.
package io.realm;

public abstract class RealmObject {
    // Set when the object is held by a store (managed); transient so Gson and the store skip them.
    transient Realm.Store store;
    transient boolean deleted;

    /**
     * An unmanaged object is always valid; a stored one until it is deleted.
     */
    public final boolean isValid() {
        return store == null || !deleted;
    }

    /**
     * Removes this stored object from the store; links to it are dropped at commit.
     */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkInTransaction();
        store.remove(this);
    }
}
