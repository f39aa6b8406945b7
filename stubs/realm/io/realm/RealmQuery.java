// Stand-in for Realm's io.realm.RealmQuery: conditions on model fields named as in the Java class
// (a dotted name follows links and lists: "sectors.idSecteur"); conditions are AND-ed, or() starts
// an alternative, beginGroup()/endGroup() bracket them.
package io.realm;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    final Realm realm;
    private final Class<E> clazz;
    // Where the candidates come from: the class's stored objects, a result or a list.
    private final RealmResults<E> parentResults;
    private final RealmList<E> parentList;
    private Group root = new Group();
    private final Deque<Group> open = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> clazz, RealmResults<E> parentResults, RealmList<E> parentList) {
        this.realm = realm;
        this.clazz = clazz;
        this.parentResults = parentResults;
        this.parentList = parentList;
        open.push(root);
    }

    /**
     * No field-type check: a value of another type just fails to match, where real Realm throws
     * IllegalArgumentException when the condition is added.
     */
    public RealmQuery<E> equalTo(String field, String value) {
        return any(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return any(field, v -> sameNumber(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return any(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return any(field, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> contains(String field, String text, Case casing) {
        String value = text == null ? "" : text; // as Realm: a null text is contained in every string
        return any(field, v -> v instanceof String && (casing == Case.SENSITIVE
                ? ((String) v).contains(value)
                : ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))));
    }

    public RealmQuery<E> between(String field, long from, long to) {
        return any(field, v -> v instanceof Number && ((Number) v).longValue() >= from && ((Number) v).longValue() <= to);
    }

    public RealmQuery<E> isNotEmpty(String field) {
        return any(field, v -> v instanceof String ? !((String) v).isEmpty()
                : v instanceof Collection ? !((Collection<?>) v).isEmpty()
                : v instanceof byte[] && ((byte[]) v).length > 0);
    }

    public RealmQuery<E> or() {
        open.peek().branches.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        Group g = new Group();
        add(g);
        open.push(g);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (open.size() == 1) {
            throw new UnsupportedOperationException("Subgroup end without a matching beginGroup()");
        }
        open.pop();
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(frozen(), null, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String field) {
        return findAllSorted(field, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String field, Sort order) {
        return new RealmResults<>(frozen(), field, order);
    }

    public E findFirst() {
        List<E> found = filter();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The stored objects that match now, in stored order.
     */
    List<E> filter() {
        List<E> candidates = parentResults != null ? parentResults.compute()
                : parentList != null ? new ArrayList<>(parentList)
                : realm.store.all(clazz);
        List<E> found = new ArrayList<>();
        for (E e : candidates) {
            if (root.test(e)) {
                found.add(e);
            }
        }
        return found;
    }

    /**
     * The values at a dotted field name: a list on the way contributes all its elements.
     */
    static List<Object> values(Object object, String path) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    continue;
                }
                Object v = Realm.read(Realm.field(o.getClass(), names[i]), o);
                if (i < names.length - 1 && v instanceof Collection) {
                    next.addAll((Collection<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }

    // A query that later conditions on this one leave unchanged, for a result to re-run.
    private RealmQuery<E> frozen() {
        RealmQuery<E> copy = new RealmQuery<>(realm, clazz, parentResults, parentList);
        copy.root = root.copy();
        return copy;
    }

    /**
     * Field names are looked up only when a candidate is tested, so a wrong name over an empty
     * table passes silently; real Realm rejects it when the condition is added.
     */
    private RealmQuery<E> any(String field, Predicate<Object> test) {
        return add(o -> {
            for (Object v : values(o, field)) {
                if (test.test(v)) {
                    return true;
                }
            }
            return false;
        });
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> branches = open.peek().branches;
        branches.get(branches.size() - 1).add(condition);
        return this;
    }

    private static boolean sameNumber(Object v, Number value) {
        if (v instanceof Number && value != null) {
            return new BigDecimal(v.toString()).compareTo(new BigDecimal(value.toString())) == 0;
        }
        return Objects.equals(v, value);
    }

    /**
     * Alternatives (split by or()), each a list of conditions that must all hold.
     */
    private static final class Group implements Predicate<Object> {
        final List<List<Predicate<Object>>> branches = new ArrayList<>();

        Group() {
            branches.add(new ArrayList<>());
        }

        @Override
        public boolean test(Object o) {
            for (List<Predicate<Object>> branch : branches) {
                boolean all = true;
                for (Predicate<Object> condition : branch) {
                    if (!condition.test(o)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }

        Group copy() {
            Group g = new Group();
            g.branches.clear();
            for (List<Predicate<Object>> branch : branches) {
                List<Predicate<Object>> b = new ArrayList<>();
                for (Predicate<Object> condition : branch) {
                    b.add(condition instanceof Group ? ((Group) condition).copy() : condition);
                }
                g.branches.add(b);
            }
            return g;
        }
    }
}
