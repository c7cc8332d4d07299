// Stand-in for Realm's Java API (an in-process object store), written for this project.
package io.realm;

/**
 * Only a parameter type of RealmMigration.migrate. The in-memory store has no on-disk schema to
 * migrate, so no instance is ever created and no schema access is offered.
 */
public final class DynamicRealm {
    private DynamicRealm() {
    }
}
