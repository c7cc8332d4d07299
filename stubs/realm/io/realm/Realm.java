// Stand-in for Realm's Java API (an in-process object store), written for this project.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * A handle on the in-process store named by its configuration. Every getDefaultInstance call
 * returns a new handle over the same shared store; close only closes that handle.
 *
 * Objects are stored as managed copies: copyToRealmOrUpdate and insert store a copy and leave the
 * argument unmanaged, and field changes made to a stored (managed) object are seen by later
 * queries. Write transactions are per store and per thread (like Realm's per-thread instances), so
 * any handle on the same thread may write while one of them runs a transaction. Differences from
 * Realm: no thread confinement, no rollback when a transaction throws, query results are snapshots,
 * and field writes to managed objects outside a transaction are not detected.
 */
public class Realm implements Closeable {

    /** A block run inside a write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static RealmConfiguration defaultConfiguration;
    private static Context applicationContext;

    private final RealmConfiguration configuration;
    final Store store;
    private volatile boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = Store.forName(configuration.name());
    }

    /**
     * Records the application context. Initialising with a different application than before (as
     * Robolectric does for each test) starts from empty stores, as a fresh app data directory would.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (applicationContext != null && applicationContext != app) {
            Store.dropAll();
            defaultConfiguration = null;
        }
        applicationContext = app;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** Opens a handle on the default store (named "default.realm" unless configured otherwise). */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration != null ? defaultConfiguration : new RealmConfiguration.Builder().build();
        }
        return new Realm(configuration);
    }

    /** Nothing to compact in memory; always succeeds. */
    public static boolean compactRealm(RealmConfiguration configuration) {
        return true;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /** Closes this handle (closing twice is harmless); the store and its objects stay. */
    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Runs the block in a write transaction on the calling thread. Unmanaged objects linked from
     * stored objects (RealmList elements and object fields) are stored when the block returns.
     * Transactions on one store are serialised across threads; nesting one on the same thread
     * throws IllegalStateException, as in Realm.
     */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        if (store.inWriteTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction on this thread.");
        }
        Throwable failure = null;
        List<Transaction> queued;
        store.writeLock.lock();
        try {
            transaction.execute(this);
            store.adoptLinks();
        } catch (Throwable t) {
            failure = t;
        } finally {
            queued = store.takeQueued();
            store.writeLock.unlock();
        }
        for (Transaction next : queued) {
            try {
                runOnFreshInstance(next);
            } catch (Throwable t) {
                if (failure == null) {
                    failure = t;
                } else {
                    failure.addSuppressed(t);
                }
            }
        }
        if (failure != null) {
            throw Realm.<RuntimeException>rethrow(failure);
        }
    }

    /**
     * Runs the block synchronously on the calling thread, in a transaction of its own with a
     * fresh handle (so closing this handle right afterwards is fine). If the calling thread is
     * already inside a write transaction on this store, the block runs right after that
     * transaction ends, as Realm's background write would.
     */
    public void executeTransactionAsync(Transaction transaction) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        if (store.inWriteTransaction()) {
            store.queue(transaction);
        } else {
            runOnFreshInstance(transaction);
        }
    }

    /**
     * Stores a copy of the object, or copies its fields onto the stored object with the same
     * primary key, and returns the stored object. Linked objects are stored the same way. An
     * object already stored is returned as it is (its new links are stored).
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWritable();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (Store.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return store.manage(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    /** Stores a copy of the object; a primary key already stored throws RealmPrimaryKeyConstraintException. */
    public void insert(RealmModel object) {
        checkWritable();
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        store.manage(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            insert(object);
        }
    }

    /** Returns a detached deep copy (linked objects and lists copied too) of a stored object. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!Store.isManaged(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        @SuppressWarnings("unchecked")
        E copy = (E) Store.detach(realmObject, new IdentityHashMap<>());
        return copy;
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copies.add(copyFromRealm(realmObject));
        }
        return copies;
    }

    /** Deletes every stored object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkWritable();
        store.delete(store.snapshot(clazz));
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkWritable() {
        checkOpen();
        store.checkInWriteTransaction();
    }

    private void runOnFreshInstance(Transaction transaction) {
        Realm fresh = new Realm(configuration);
        try {
            fresh.executeTransaction(transaction);
        } finally {
            fresh.close();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
