// Stand-in for Realm's Java API (an in-process object store), written for this project.
package io.realm.exceptions;

/** General store failure, e.g. a model class that cannot be instantiated. */
public class RealmException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public RealmException(String message) {
        super(message);
    }

    public RealmException(String message, Throwable cause) {
        super(message, cause);
    }
}
