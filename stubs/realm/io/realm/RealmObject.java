// Stand-in for Realm's Java API (an in-process object store), written for this project.
package io.realm;

/**
 * Base class of stored model classes. It has no instance fields, so JSON mappers that walk the
 * class hierarchy (Gson, Moshi) see only the model's own fields.
 */
public abstract class RealmObject implements RealmModel {

    /** Removes this stored object from its store. Must run inside a write transaction. */
    public final void deleteFromRealm() {
        Store.deleteManaged(this);
    }
}
