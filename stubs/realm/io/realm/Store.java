// Stand-in for Realm's Java API (an in-process object store), written for this project.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The in-process object store behind Realm handles: one per configuration name, holding stored
 * objects per class in insertion order. Not part of Realm's API.
 *
 * All table and ownership data is guarded by the single DATA lock, held only briefly and never
 * while app code runs, so reads never wait for a write transaction. writeLock serialises write
 * transactions on one store.
 */
final class Store {
    private static final Object DATA = new Object();
    private static final Map<String, Store> STORES = new HashMap<>();
    /** Stored (managed) object -> its store, by identity. Deleted objects are removed. */
    private static final Map<Object, Store> OWNERS = new IdentityHashMap<>();
    private static final Map<Class<?>, ClassInfo> CLASSES = new ConcurrentHashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    /** Async transactions requested while the lock holder was inside a transaction. */
    private final List<Realm.Transaction> queued = new ArrayList<>();

    private Store() {
    }

    static Store forName(String name) {
        synchronized (DATA) {
            return STORES.computeIfAbsent(name, n -> new Store());
        }
    }

    /** Forgets every store; objects stored so far become plain unmanaged objects. */
    static void dropAll() {
        synchronized (DATA) {
            STORES.clear();
            OWNERS.clear();
        }
    }

    // ---- transactions -------------------------------------------------------------------------

    boolean inWriteTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInWriteTransaction() {
        if (!inWriteTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void queue(Realm.Transaction transaction) {
        queued.add(transaction);
    }

    List<Realm.Transaction> takeQueued() {
        List<Realm.Transaction> out = new ArrayList<>(queued);
        queued.clear();
        return out;
    }

    // ---- reads --------------------------------------------------------------------------------

    /** The stored objects of exactly this class, in insertion order, as a new list. */
    List<Object> snapshot(Class<?> clazz) {
        if (inWriteTransaction()) {
            adoptLinks(); // objects linked earlier in this transaction count as stored, as in Realm
        }
        synchronized (DATA) {
            List<Object> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }
    }

    static boolean isManaged(Object object) {
        synchronized (DATA) {
            return OWNERS.containsKey(object);
        }
    }

    // ---- writes -------------------------------------------------------------------------------

    /** Stores (update: or updates by primary key) the object and everything it links to. */
    @SuppressWarnings("unchecked")
    <E> E manage(E object, boolean update) {
        synchronized (DATA) {
            boolean alreadyStored = OWNERS.get(object) == this;
            E stored = (E) manage(object, update, new IdentityHashMap<>());
            if (alreadyStored) {
                adoptLinks(object, info(object.getClass()).links, new IdentityHashMap<>());
            }
            return stored;
        }
    }

    private Object manage(Object source, boolean update, Map<Object, Object> done) {
        if (OWNERS.get(source) == this) {
            return source;
        }
        Object target = done.get(source);
        if (target != null) {
            return target;
        }
        Class<?> clazz = source.getClass();
        ClassInfo info = info(clazz);
        List<Object> table = tables.computeIfAbsent(clazz, c -> new ArrayList<>());
        if (info.primaryKey != null) {
            Object key = get(info.primaryKey, source);
            for (Object candidate : table) {
                if (Objects.equals(get(info.primaryKey, candidate), key)) {
                    target = candidate;
                    break;
                }
            }
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key
                        + " (" + clazz.getSimpleName() + ")");
            }
        }
        if (target == null) {
            target = info.newInstance();
            if (info.primaryKey != null) {
                // set first, so that linked objects looked up by key never match a half-built object
                set(info.primaryKey, target, get(info.primaryKey, source));
            }
            table.add(target);
            OWNERS.put(target, this);
        }
        done.put(source, target);
        for (Field field : info.fields) {
            Object value = get(field, source);
            Object stored;
            if (value instanceof RealmModel) {
                stored = manage(value, update, done);
            } else if (value instanceof List && field.getType().isAssignableFrom(RealmList.class)) {
                List<Object> items = new ArrayList<>();
                for (Object item : (List<?>) value) {
                    items.add(item instanceof RealmModel ? manage(item, update, done) : copyValue(item));
                }
                Object current = get(field, target);
                @SuppressWarnings("unchecked")
                RealmList<Object> list = current instanceof RealmList ? (RealmList<Object>) current : new RealmList<>();
                list.clear();
                list.addAll(items);
                stored = list;
            } else {
                stored = copyValue(value);
            }
            set(field, target, stored);
        }
        return target;
    }

    /**
     * Stores unmanaged objects that stored objects link to (RealmList elements or object fields),
     * replacing the links with the stored objects, as Realm does when such links are assigned.
     */
    void adoptLinks() {
        synchronized (DATA) {
            Map<Object, Object> done = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> entry : new ArrayList<>(tables.entrySet())) {
                List<Field> links = info(entry.getKey()).links;
                if (links.isEmpty()) {
                    continue;
                }
                for (Object object : new ArrayList<>(entry.getValue())) {
                    adoptLinks(object, links, done);
                }
            }
        }
    }

    private void adoptLinks(Object object, List<Field> links, Map<Object, Object> done) {
        for (Field field : links) {
            Object value = get(field, object);
            if (value instanceof RealmModel && OWNERS.get(value) != this) {
                set(field, object, manage(value, true, done));
            } else if (value instanceof List) {
                @SuppressWarnings("unchecked")
                List<Object> list = (List<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    Object item = list.get(i);
                    if (item instanceof RealmModel && OWNERS.get(item) != this) {
                        list.set(i, manage(item, true, done));
                    }
                }
            }
        }
    }

    /** Deletes the given stored objects and removes links to them from all stored objects. */
    void delete(Collection<?> objects) {
        synchronized (DATA) {
            Set<Object> dead = Collections.newSetFromMap(new IdentityHashMap<>());
            for (Object object : objects) {
                if (OWNERS.get(object) == this) {
                    dead.add(object);
                    // In Realm, a deleted object becomes invalid and reading its fields throws.
                    // Here the object keeps its field values and only stops being managed.
                    OWNERS.remove(object);
                }
            }
            if (dead.isEmpty()) {
                return;
            }
            for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                entry.getValue().removeIf(dead::contains);
                for (Field field : info(entry.getKey()).links) {
                    for (Object object : entry.getValue()) {
                        Object value = get(field, object);
                        if (value instanceof List) {
                            ((List<?>) value).removeIf(dead::contains);
                        } else if (value != null && dead.contains(value)) {
                            set(field, object, null);
                        }
                    }
                }
            }
        }
    }

    /** RealmObject.deleteFromRealm(). */
    static void deleteManaged(Object object) {
        Store owner;
        synchronized (DATA) {
            owner = OWNERS.get(object);
        }
        if (owner == null) {
            throw new IllegalStateException("Only stored objects can be deleted from Realm; this one is unmanaged or already deleted.");
        }
        owner.checkInWriteTransaction();
        owner.delete(Collections.singletonList(object));
    }

    /** Deep copy into new unmanaged objects (copyFromRealm). */
    static Object detach(Object source, Map<Object, Object> done) {
        Object copy = done.get(source);
        if (copy != null) {
            return copy;
        }
        ClassInfo info = info(source.getClass());
        copy = info.newInstance();
        done.put(source, copy);
        for (Field field : info.fields) {
            Object value = get(field, source);
            if (value instanceof RealmModel) {
                value = detach(value, done);
            } else if (value instanceof List && field.getType().isAssignableFrom(RealmList.class)) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (List<?>) value) {
                    list.add(item instanceof RealmModel ? detach(item, done) : copyValue(item));
                }
                value = list;
            } else {
                value = copyValue(value);
            }
            set(field, copy, value);
        }
        return copy;
    }

    private static Object copyValue(Object value) {
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    // ---- reflection ---------------------------------------------------------------------------

    static Field primaryKey(Class<?> clazz) {
        return info(clazz).primaryKey;
    }

    static Field queryField(Class<?> clazz, String name) {
        for (Field field : info(clazz).fields) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName() + ".");
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read " + field, e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write " + field, e);
        }
    }

    private static ClassInfo info(Class<?> clazz) {
        return CLASSES.computeIfAbsent(clazz, ClassInfo::new);
    }

    /** Persisted fields of a model class: all non-static, non-transient fields up to RealmObject. */
    private static final class ClassInfo {
        final Class<?> clazz;
        final List<Field> fields = new ArrayList<>();
        final List<Field> links = new ArrayList<>();
        Field primaryKey;

        ClassInfo(Class<?> clazz) {
            this.clazz = clazz;
            for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    if (primaryKey == null && field.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = field;
                    }
                    if (isLink(field)) {
                        links.add(field);
                    }
                }
            }
        }

        private static boolean isLink(Field field) {
            Class<?> type = field.getType();
            if (RealmModel.class.isAssignableFrom(type)) {
                return true;
            }
            if (!List.class.isAssignableFrom(type)) {
                return false;
            }
            Type generic = field.getGenericType();
            if (generic instanceof ParameterizedType) {
                Type element = ((ParameterizedType) generic).getActualTypeArguments()[0];
                if (element instanceof Class) {
                    return RealmModel.class.isAssignableFrom((Class<?>) element);
                }
            }
            return true; // element type unknown here: elements are checked one by one
        }

        Object newInstance() {
            try {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException(clazz.getName() + " needs a no-argument constructor to be stored.", e);
            }
        }
    }
}
