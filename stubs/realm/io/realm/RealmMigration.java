// Stand-in for Realm's Java API (an in-process object store), written for this project.
package io.realm;

/**
 * Schema migration callback. The stand-in keeps objects in memory and has no on-disk schema, so it
 * never calls migrate.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
