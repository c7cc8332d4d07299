/*
 * Holds a currency entry that Moshi reads from the TANIM_DET_ADI and SIMGE fields; Realm keys it
 * by currency name, so each name must be unique.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CurrencyModel (
        @PrimaryKey
        @Json(name = "TANIM_DET_ADI") var currency: String? = null,
        @Json(name = "SIMGE") var symbol: String? = null,
        var defaultCurrency: String = ""
) : RealmObject()
