/*
 * Defines one line item that Moshi reads from JSON and Realm stores, keyed by recno.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The defaults give Realm its no-argument constructor; linePrice starts at 0f, not null, and
 * saleType is a String here, unlike LaborModel's Int.
 */
open class LineItemsModel(
        @Json(name = "ISLEM_ACIKLAMA") var lineName: String = "",
        @Json(name = "TUTAR") var linePrice: Float? = 0f,
        @PrimaryKey
        @Json(name = "RECNO") var recno: Int = 0,
        @Json(name = "SERVIS_TURU") var type: String? = null,
        @Json(name = "DOVIZ_TIP") var currency: String? = null,
        @Json(name = "SATIS_TIPI") var saleType: String? = null,
        @Json(name = "STOK_D") var status: Int? = null,
        @Json(name = "MIKTAR") var amount: Int? = null,
        @Json(name = "SERIAL_NO_CONTROL") var serialNoControl: Int? = null) : RealmObject() {}
