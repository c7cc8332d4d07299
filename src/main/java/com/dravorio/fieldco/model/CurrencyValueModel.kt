/*
 * Holds a per-currency value that Moshi reads from DOVIZ and SATIS, stored in Realm and keyed by
 * currency.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CurrencyValueModel (
        @Json(name = "DOVIZ") @PrimaryKey var currency : String? = null,
        @Json(name = "SATIS") var value : Double? = null
) : RealmObject()
