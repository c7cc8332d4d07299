// Stand-in for Realm's Java API (an in-process object store), written for this project.
package io.realm.exceptions;

/** Unrecoverable store error. Nothing in this stand-in throws it; the app only catches it. */
public class RealmError extends Error {
    private static final long serialVersionUID = 1L;

    public RealmError(String message) {
        super(message);
    }
}
