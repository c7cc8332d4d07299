// Stand-in for Realm's Java API (an in-process object store), written for this project.
package io.realm;

/** Case sensitivity of string query conditions. */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
