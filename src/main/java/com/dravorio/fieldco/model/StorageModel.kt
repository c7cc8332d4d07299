/*
 * Realm-stored storage record decoded from JSON through the Moshi names shown, keyed by its
 * integer recno.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StorageModel(
    @Json(name = "DEPO_ADI") var name: String = "",
    @PrimaryKey @Json(name = "RECNO") var recno: Int = 0,
    @Json(name = "STOK") var stock: Int = 0,
) : RealmObject()
