// Stand-in of Realm Java (io.realm) for this app, an in-memory store: a read-only snapshot of the
// stored objects a query matched, in store order unless sorted.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Class<E> clazz, List<E> rows) {
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Keeps the first row for each value of the field (null counts as one value), in order. */
    public RealmResults<E> distinct(String fieldName) {
        Field field = Realm.field(clazz, fieldName);
        Set<Object> seen = new HashSet<>();
        List<E> kept = new ArrayList<>();
        for (E row : rows) {
            if (seen.add(Realm.get(field, row))) {
                kept.add(row);
            }
        }
        return new RealmResults<>(clazz, kept);
    }

    /** Stable sort; nulls first, text in letter order with capitals before small letters. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        final Field field = Realm.field(clazz, fieldName);
        List<E> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> compare(Realm.get(field, a), Realm.get(field, b)));
        return new RealmResults<>(clazz, sorted);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(clazz, rows);
    }

    /** Deletes these rows from the store; true if there were any. */
    public boolean deleteAllFromRealm() {
        // Works outside a write transaction, unlike Realm, which throws IllegalStateException
        // there.
        if (rows.isEmpty()) {
            return false;
        }
        Realm.deleteRows(rows);
        rows.clear();
        return true;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof String) {
            String s = (String) a, t = (String) b;
            for (int i = 0; i < Math.min(s.length(), t.length()); i++) {
                int d = weight(s.charAt(i)) - weight(t.charAt(i));
                if (d != 0) {
                    return d;
                }
            }
            return s.length() - t.length();
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    /** A before a before B: letters grouped regardless of case, capital first. */
    private static int weight(char c) {
        return 2 * Character.toLowerCase(c) + (Character.isUpperCase(c) ? 0 : 1);
    }
}
