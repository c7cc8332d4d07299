// Stand-in for Realm's Java API (an in-process object store), written for this project.
package io.realm;

/**
 * Identifies a store by name; Realm instances opened with configurations of the same name share
 * one in-process store.
 */
public final class RealmConfiguration {
    private final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    String name() {
        return name;
    }

    public static final class Builder {
        private final String name = "default.realm";

        public Builder() {
        }

        /** Accepted for compatibility: the in-memory store has no on-disk schema, so no migration is ever needed. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
