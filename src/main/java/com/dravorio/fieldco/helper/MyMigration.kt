/*
 * Realm migration hook whose migrate body makes no schema changes.
 */
package com.dravorio.fieldco.helper

import io.realm.DynamicRealm
import io.realm.RealmMigration

class MyMigration: RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
    }
}
