/*
 * Realm-stored status name and number keyed by datetime, so each datetime holds one entry.
 */
package com.dravorio.fieldco.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StatusLogModel(
    var statusName: String? = null,
    var statusNo: Int? = 0,
    @PrimaryKey
    var datetime: Long = 0
) : RealmObject()
