// Stand-in for Realm's Java API (an in-process object store), written for this project.
package io.realm.exceptions;

/** Thrown by insert when an object with the same primary key is already stored. */
public class RealmPrimaryKeyConstraintException extends RealmException {
    private static final long serialVersionUID = 1L;

    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
