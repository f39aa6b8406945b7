// Stand-in for Realm's io.realm.RealmResults: a live list of the stored objects a query finds. After
// each commit it re-runs its query on the thread that made it, and its change listeners are called
// there when what it holds (the objects or their fields) changed.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.text.Collator;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort order;
    private final Thread thread = Thread.currentThread();
    private final Handler handler;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private List<E> items;
    private int state;
    // Set by a commit when nobody listens: the query re-runs at the next read.
    private volatile boolean dirty;

    RealmResults(RealmQuery<E> query, String sortField, Sort order) {
        this.query = query;
        this.sortField = sortField;
        this.order = order;
        Looper looper = Looper.myLooper();
        handler = looper == null ? null : new Handler(looper);
        items = compute();
        state = stateOf(items);
        query.realm.store.register(this);
    }

    @Override
    public E get(int index) {
        // Unlike Realm, which throws IllegalStateException when results are read from another
        // thread or after their Realm is closed, this stub checks neither; it returns the last
        // computed list and re-runs the query first only when a commit has marked it dirty.
        return items().get(index);
    }

    @Override
    public int size() {
        return items().size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(query.realm, null, this, null);
    }

    public boolean isValid() {
        return !query.realm.closed;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (handler == null || Looper.myLooper() == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        items();
        listeners.add(listener);
    }

    public void removeChangeListeners() {
        listeners.clear();
    }

    /**
     * The query's matches now, sorted if asked (nulls first, strings in collation order).
     */
    List<E> compute() {
        List<E> found = query.filter();
        if (sortField != null) {
            final Collator collator = Collator.getInstance(Locale.ROOT);
            Comparator<E> byField = (a, b) -> compare(first(a), first(b), collator);
            found.sort(order == Sort.DESCENDING ? byField.reversed() : byField);
        }
        return found;
    }

    /**
     * Called on the committing thread after each commit.
     */
    void onCommit() {
        if (query.realm.closed) {
            return;
        }
        if (Thread.currentThread() == thread) {
            if (listeners.isEmpty()) {
                dirty = true;
            } else if (refresh()) {
                handler.post(this::notifyListeners);
            }
        } else if (handler != null) {
            handler.post(() -> {
                if (listeners.isEmpty()) {
                    dirty = true;
                } else if (refresh()) {
                    notifyListeners();
                }
            });
        }
    }

    private List<E> items() {
        if (dirty) {
            dirty = false;
            refresh();
        }
        return items;
    }

    private boolean refresh() {
        items = compute();
        int s = stateOf(items);
        boolean changed = s != state;
        state = s;
        return changed;
    }

    private void notifyListeners() {
        if (!query.realm.closed) {
            for (RealmChangeListener<RealmResults<E>> listener : listeners) {
                listener.onChange(this);
            }
        }
    }

    private Object first(E object) {
        List<Object> values = RealmQuery.values(object, sortField);
        return values.isEmpty() ? null : values.get(0);
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b, Collator collator) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof String && b instanceof String) {
            return collator.compare(a, b);
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    // A fingerprint of the objects held and their field values, to tell whether a commit changed them.
    private static int stateOf(List<? extends RealmObject> objects) {
        int h = 1;
        for (RealmObject o : objects) {
            h = 31 * h + System.identityHashCode(o);
            for (Field f : Realm.fields(o.getClass())) {
                h = 31 * h + valueHash(Realm.read(f, o));
            }
        }
        return h;
    }

    private static int valueHash(Object value) {
        if (value instanceof RealmObject) {
            return System.identityHashCode(value);
        }
        if (value instanceof Collection) {
            int h = 1;
            for (Object element : (Collection<?>) value) {
                h = 31 * h + System.identityHashCode(element);
            }
            return h;
        }
        return value instanceof byte[] ? Arrays.hashCode((byte[]) value) : Objects.hashCode(value);
    }
}
