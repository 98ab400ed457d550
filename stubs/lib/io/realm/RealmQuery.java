// Stand-in of Realm Java (io.realm) for this app, an in-memory store: a query over one class's
// stored rows (or over earlier results), testing field values as they are when it runs.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    /** Rows of earlier results to narrow, or null for the whole stored class. */
    private final List<E> source;
    private final List<Field> fields = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    RealmQuery(Class<E> clazz, List<E> source) {
        this.clazz = clazz;
        this.source = source;
    }

    /** Exact, case-sensitive match; null matches only null. */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = Realm.field(clazz, fieldName);
        if (field.getType() != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a String field");
        }
        fields.add(field);
        values.add(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        synchronized (Realm.STORE) {
            for (Object row : source != null ? source : Realm.rows(clazz)) {
                if (matches(row) && (source == null || !Realm.isDeleted(row))) {
                    rows.add((E) row);
                }
            }
        }
        return new RealmResults<>(clazz, rows);
    }

    public E findFirst() {
        RealmResults<E> rows = findAll();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAll().sort(fieldName, Sort.ASCENDING);
    }

    private boolean matches(Object row) {
        for (int i = 0; i < fields.size(); i++) {
            Object actual = Realm.get(fields.get(i), row);
            String wanted = values.get(i);
            if (wanted == null ? actual != null : !wanted.equals(actual)) {
                return false;
            }
        }
        return true;
    }
}
