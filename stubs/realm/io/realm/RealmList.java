// Stand-in for Realm's Java API (an in-process object store), written for this project.
package io.realm;

import java.util.ArrayList;

/**
 * A plain list, usable standalone. When it sits in a field of a stored object, the RealmModel
 * elements in it are stored too (at commit of the write transaction, or by copyToRealmOrUpdate);
 * elements deleted from the store drop out of it.
 */
public class RealmList<E> extends ArrayList<E> {
    private static final long serialVersionUID = 1L;

    public RealmList() {
        super();
    }
}
