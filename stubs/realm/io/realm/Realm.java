// Stand-in for Realm's io.realm.Realm: an in-memory object store shared by all threads, with write
// transactions, copies in and out by @PrimaryKey, and live results refreshed after each commit.
package io.realm;

import android.content.Context;
import android.os.Handler;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {
    // The store of the app's files folder; a new folder (a fresh install) starts an empty store.
    private static Store defaultStore;
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "realm-async");
        t.setDaemon(true);
        return t;
    });
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    final Store store;
    volatile boolean closed;

    /**
     * No thread check is made here; real Realm throws IllegalStateException when an instance is
     * used on a thread other than the one that opened it.
     */
    Realm(Store store) {
        this.store = store;
    }

    /**
     * Objects live only in this process's memory, so they are gone when it ends; real Realm keeps
     * them in a file in that folder.
     */
    public static synchronized void init(Context context) {
        String dir = context.getFilesDir().getPath();
        if (defaultStore == null || !defaultStore.dir.equals(dir)) {
            defaultStore = new Store(dir);
        }
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultStore == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // A new instance on each call, where real Realm hands back a cached, reference-counted
        // instance for the thread.
        return new Realm(defaultStore);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, null, null);
    }

    public void beginTransaction() {
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
    }

    /**
     * Ends the write transaction; then every live result re-runs its query on its own thread and
     * calls its change listeners if what it holds changed.
     */
    public void commitTransaction() {
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        List<RealmResults<?>> live;
        try {
            live = store.afterWrites();
        } finally {
            store.writeLock.unlock();
        }
        for (RealmResults<?> r : live) {
            r.onCommit();
        }
    }

    /**
     * Runs the transaction on a background thread, then posts onSuccess to this thread's looper.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess) {
        // Returns nothing, where real Realm returns a RealmAsyncTask that can cancel the work.
        final Handler handler = new Handler();
        ASYNC.execute(() -> {
            Realm bg = new Realm(store);
            bg.beginTransaction();
            Throwable failure = null;
            try {
                transaction.execute(bg);
            } catch (RuntimeException | Error e) {
                failure = e;
            }
            bg.commitTransaction();
            final Throwable error = failure;
            if (error != null) {
                // Written objects stay written: the stand-in has no rollback.
                handler.post(() -> {
                    throw new RuntimeException("Async transaction failed", error);
                });
            } else if (onSuccess != null) {
                handler.post(onSuccess::onSuccess);
            }
        });
    }

    /**
     * Stores a copy of the object (and of the objects it links to); fails on a stored primary key.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        store.checkInTransaction();
        return copyIn(object, false, new IdentityHashMap<>());
    }

    /**
     * Stores a copy of the object, or updates the stored object with the same primary key, and
     * returns the stored object.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        store.checkInTransaction();
        return copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        store.checkInTransaction();
        Map<Object, RealmObject> done = new IdentityHashMap<>();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyIn(object, true, done));
        }
        return stored;
    }

    /**
     * Detached copies: changing them changes nothing stored.
     */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        // Copies deleted objects too, where real Realm throws IllegalArgumentException for an
        // object that is no longer valid.
        Map<Object, RealmObject> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(copyOut(object, done));
        }
        return copies;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        store.checkInTransaction();
        for (RealmObject object : store.all(clazz)) {
            store.remove(object);
        }
    }

    /**
     * Only sets the flag; real Realm also releases the instance, and calls on a closed one throw
     * IllegalStateException.
     */
    public void close() {
        closed = true;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copyIn(E object, boolean update, Map<Object, RealmObject> done) {
        if (object.store == store && !object.deleted) {
            return object;
        }
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        Class<?> clazz = object.getClass();
        Field pk = primaryKey(clazz);
        if (update && pk == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        Object key = pk == null ? null : read(pk, object);
        E target = pk == null ? null : (E) store.byKey(clazz, key);
        if (target != null && !update) {
            throw new IllegalArgumentException("Primary key value already exists: " + key);
        }
        if (target == null) {
            target = (E) newInstance(clazz);
            store.insert(target, pk, key);
        }
        done.put(object, target);
        for (Field f : fields(clazz)) {
            Object value = read(f, object);
            if (value instanceof RealmObject) {
                value = copyIn((RealmObject) value, update, done);
            } else if (f.getType() == RealmList.class) {
                // A stored object's list is never null: a missing one is stored empty.
                List<RealmObject> copies = new ArrayList<>();
                for (Object element : value == null ? new RealmList<>() : (RealmList<?>) value) {
                    copies.add(copyIn((RealmObject) element, update, done));
                }
                Object current = read(f, target);
                RealmList<RealmObject> list = current instanceof RealmList && ((RealmList<?>) current).owner == target
                        ? (RealmList<RealmObject>) current : new RealmList<>();
                list.clear();
                list.addAll(copies);
                list.owner = target;
                value = list;
            }
            write(f, target, value);
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copyOut(E object, Map<Object, RealmObject> done) {
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        E copy = (E) newInstance(object.getClass());
        done.put(object, copy);
        for (Field f : fields(object.getClass())) {
            Object value = read(f, object);
            if (value instanceof RealmObject) {
                value = copyOut((RealmObject) value, done);
            } else if (value instanceof RealmList) {
                RealmList<RealmObject> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(copyOut((RealmObject) element, done));
                }
                value = list;
            }
            write(f, copy, value);
        }
        return copy;
    }

    /**
     * The stored fields of a model: its own and inherited ones, neither static, transient nor
     * marked @Ignore.
     */
    static List<Field> fields(Class<?> clazz) {
        List<Field> cached = FIELDS.get(clazz);
        if (cached == null) {
            cached = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isAnnotationPresent(Ignore.class)) {
                        f.setAccessible(true);
                        cached.add(f);
                    }
                }
            }
            FIELDS.put(clazz, cached);
        }
        return cached;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object read(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field f, Object object, Object value) {
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            Constructor<?> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return (RealmObject) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A model needs a constructor without arguments: " + clazz, e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    /**
     * The stored objects by class (in insertion order), their primary key index, the write lock
     * and the live results to refresh after each commit.
     */
    static final class Store {
        final String dir;
        final ReentrantLock writeLock = new ReentrantLock();
        private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        private final Map<Class<?>, Map<Object, RealmObject>> keys = new HashMap<>();
        private final List<WeakReference<RealmResults<?>>> live = new ArrayList<>();
        private boolean deletions;

        Store(String dir) {
            this.dir = dir;
        }

        void checkInTransaction() {
            if (!writeLock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
        }

        @SuppressWarnings("unchecked")
        synchronized <E extends RealmObject> List<E> all(Class<E> clazz) {
            List<RealmObject> table = tables.get(clazz);
            return table == null ? new ArrayList<E>() : new ArrayList<>((List<E>) table);
        }

        synchronized RealmObject byKey(Class<?> clazz, Object key) {
            Map<Object, RealmObject> index = keys.get(clazz);
            return index == null ? null : index.get(key);
        }

        synchronized void insert(RealmObject object, Field pk, Object key) {
            object.store = this;
            tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
            if (pk != null) {
                keys.computeIfAbsent(object.getClass(), c -> new HashMap<>()).put(key, object);
            }
        }

        synchronized void remove(RealmObject object) {
            if (object.deleted) {
                return;
            }
            // The deleted object's fields stay readable here; real Realm throws
            // IllegalStateException on any field access of a deleted object.
            object.deleted = true;
            deletions = true;
            List<RealmObject> table = tables.get(object.getClass());
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    break;
                }
            }
            Field pk = primaryKey(object.getClass());
            if (pk != null) {
                Map<Object, RealmObject> index = keys.get(object.getClass());
                Object key = read(pk, object);
                if (index.get(key) == object) {
                    index.remove(key);
                }
            }
        }

        synchronized void register(RealmResults<?> results) {
            live.add(new WeakReference<RealmResults<?>>(results));
        }

        /**
         * Drops links to objects deleted in this transaction and gives the live results.
         */
        synchronized List<RealmResults<?>> afterWrites() {
            // Links to a deleted object stay readable until commit; real Realm clears them as soon
            // as the object is deleted.
            if (deletions) {
                deletions = false;
                for (List<RealmObject> table : tables.values()) {
                    for (RealmObject object : table) {
                        for (Field f : fields(object.getClass())) {
                            Object value = read(f, object);
                            if (value instanceof RealmObject && ((RealmObject) value).deleted) {
                                write(f, object, null);
                            } else if (value instanceof RealmList) {
                                ((RealmList<?>) value).removeIf(e -> e.deleted);
                            }
                        }
                    }
                }
            }
            List<RealmResults<?>> results = new ArrayList<>();
            for (int i = live.size() - 1; i >= 0; i--) {
                RealmResults<?> r = live.get(i).get();
                if (r == null) {
                    live.remove(i);
                } else {
                    results.add(0, r);
                }
            }
            return results;
        }
    }
}
