// Stand-in of Realm Java (io.realm) for this app, an in-memory store: one process-wide store shared
// by every thread and Realm handle, keeping the stored objects themselves in insertion order.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Guards the tables for each single operation. */
    static final Object STORE = new Object();
    /** Held by a writer from beginTransaction to commitTransaction. */
    private static final ReentrantLock WRITE = new ReentrantLock();
    private static final Map<Class<?>, List<Object>> TABLES = new LinkedHashMap<>();
    private static final Set<Object> MANAGED = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new HashMap<>();
    private static final Map<Integer, List<DeletedRef>> DELETED = new HashMap<>();
    private static final ReferenceQueue<Object> GONE = new ReferenceQueue<>();

    public static Realm getDefaultInstance() {
        // Each call gives a new handle on one global store and needs no Realm.init; in Realm, an
        // instance belongs to the thread that opened it and throws when used from another thread,
        // while here any thread may use any handle.
        return new Realm();
    }

    public void beginTransaction() {
        // The lock is reentrant, so a nested beginTransaction nests and needs one commit per
        // begin; Realm throws IllegalStateException when a transaction is already open.
        WRITE.lock();
    }

    public void commitTransaction() {
        // Committing with no transaction open does nothing here, while Realm throws
        // IllegalStateException; nothing is ever rolled back.
        if (WRITE.isHeldByCurrentThread()) {
            WRITE.unlock();
        }
    }

    /** Begins, runs and commits; if the block throws, the transaction ends and the error goes on. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        // Changes made before a throw stay in the store; Realm's executeTransaction cancels the
        // transaction and discards them.
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    /** Handles share one store, so closing one leaves the others and the data as they are. */
    public void close() {
    }

    public void setAutoRefresh(boolean autoRefresh) {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, null);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        // Unlike the single-object overload, this does not require a @PrimaryKey and stores
        // objects without one as new rows; Realm throws IllegalArgumentException for them.
        synchronized (STORE) {
            Map<Object, Object> copied = new IdentityHashMap<>();
            List<E> result = new ArrayList<>();
            for (E object : objects) {
                result.add(copyOrUpdate(object, copied));
            }
            return result;
        }
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        if (primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        synchronized (STORE) {
            return copyOrUpdate(object, new IdentityHashMap<Object, Object>());
        }
    }

    /** A new stored row with the constructor's defaults and the given primary key. */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        Field pk = primaryKey(clazz);
        if (pk == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key defined");
        }
        synchronized (STORE) {
            if (findByKey(clazz, pk, primaryKeyValue) != null) {
                throw new RealmPrimaryKeyConstraintException("Value already exists: " + primaryKeyValue);
            }
            E object = newInstance(clazz);
            set(pk, object, primaryKeyValue);
            store(object);
            return object;
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (STORE) {
            List<Object> rows = TABLES.remove(clazz);
            if (rows != null) {
                markDeleted(rows);
            }
        }
    }

    public void deleteAll() {
        synchronized (STORE) {
            for (List<Object> rows : TABLES.values()) {
                markDeleted(rows);
            }
            TABLES.clear();
        }
    }

    // ---- store internals, used by RealmQuery, RealmResults and RealmObject ----

    static List<Object> rows(Class<?> clazz) {
        List<Object> rows = TABLES.get(clazz);
        return rows != null ? rows : Collections.emptyList();
    }

    static void deleteRows(Collection<?> objects) {
        synchronized (STORE) {
            Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
            for (Object object : objects) {
                if (MANAGED.contains(object)) {
                    gone.add(object);
                }
            }
            for (List<Object> rows : TABLES.values()) {
                rows.removeIf(gone::contains);
            }
            markDeleted(gone);
        }
    }

    /** Persisted fields by name: non-static, non-transient, without @Ignore, from the model up. */
    static Field field(Class<?> clazz, String name) {
        Field field = fields(clazz).get(name);
        if (field == null) {
            throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
        }
        return field;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isDeleted(Object object) {
        synchronized (STORE) {
            List<DeletedRef> refs = DELETED.get(System.identityHashCode(object));
            if (refs != null) {
                for (DeletedRef ref : refs) {
                    if (ref.get() == object) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    private static Map<String, Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            Map<String, Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new LinkedHashMap<>();
                for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        int mod = f.getModifiers();
                        if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isAnnotationPresent(Ignore.class)
                                && !fields.containsKey(f.getName())) {
                            f.setAccessible(true);
                            fields.put(f.getName(), f);
                        }
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz).values()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    private static Object findByKey(Class<?> clazz, Field pk, Object key) {
        for (Object row : rows(clazz)) {
            if (Objects.equals(get(pk, row), key)) {
                return row;
            }
        }
        return null;
    }

    /** Deep copy; objects with a primary key overwrite the stored row with that key in place. */
    @SuppressWarnings("unchecked")
    private static <E> E copyOrUpdate(E source, Map<Object, Object> copied) {
        if (source == null || MANAGED.contains(source)) {
            return source;
        }
        Object target = copied.get(source);
        if (target != null) {
            return (E) target;
        }
        Class<?> clazz = source.getClass();
        Field pk = primaryKey(clazz);
        target = pk == null ? null : findByKey(clazz, pk, get(pk, source));
        if (target == null) {
            target = newInstance(clazz);
            store(target);
        }
        copied.put(source, target);
        for (Field f : fields(clazz).values()) {
            set(f, target, copyValue(get(f, source), copied));
        }
        return (E) target;
    }

    private static Object copyValue(Object value, Map<Object, Object> copied) {
        if (value instanceof RealmObject) {
            return copyOrUpdate(value, copied);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValue(element, copied));
            }
            return list;
        }
        return value;
    }

    /**
     * The stored rows are the objects themselves, so setting a field on one changes the store at
     * once, with or without an open transaction; Realm throws when managed data changes outside
     * one.
     */
    private static void store(Object object) {
        List<Object> rows = TABLES.get(object.getClass());
        if (rows == null) {
            rows = new ArrayList<>();
            TABLES.put(object.getClass(), rows);
        }
        rows.add(object);
        MANAGED.add(object);
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Remembers deleted objects by identity without keeping them alive. */
    private static void markDeleted(Collection<Object> objects) {
        for (Reference<?> r; (r = GONE.poll()) != null; ) {
            DeletedRef ref = (DeletedRef) r;
            List<DeletedRef> refs = DELETED.get(ref.hash);
            if (refs != null && refs.remove(ref) && refs.isEmpty()) {
                DELETED.remove(ref.hash);
            }
        }
        for (Object object : objects) {
            MANAGED.remove(object);
            DeletedRef ref = new DeletedRef(object);
            List<DeletedRef> refs = DELETED.get(ref.hash);
            if (refs == null) {
                refs = new ArrayList<>(1);
                DELETED.put(ref.hash, refs);
            }
            refs.add(ref);
        }
    }

    private static final class DeletedRef extends WeakReference<Object> {
        final int hash;

        DeletedRef(Object object) {
            super(object, GONE);
            hash = System.identityHashCode(object);
        }
    }
}
