// Stand-in for Realm's Java API (an in-process object store), written for this project.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/** Snapshot of the objects a query matched, taken when findAll ran (it does not update itself). */
public class RealmResults<E> extends ArrayList<E> {
    private static final long serialVersionUID = 1L;

    private final transient Realm realm;

    RealmResults(Realm realm, Collection<E> items) {
        super(items);
        this.realm = realm;
    }

    /**
     * Deletes every object in these results from the store and empties the results. Must run
     * inside a write transaction. Returns false if there was nothing to delete.
     */
    public boolean deleteAllFromRealm() {
        realm.checkWritable();
        if (isEmpty()) {
            return false;
        }
        realm.store.delete(new ArrayList<Object>(this));
        clear();
        return true;
    }
}
