// Stand-in for Realm's Java API (an in-process object store), written for this project.
package io.realm;

/** Marker interface of stored classes (used with @RealmClass instead of extending RealmObject). */
public interface RealmModel {
}
