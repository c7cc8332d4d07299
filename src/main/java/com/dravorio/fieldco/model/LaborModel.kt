/*
 * Defines a labor entry that Moshi reads from JSON keys and Realm stores as a row.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.io.Serializable

open class LaborModel(
        @PrimaryKey
        @Json(name = "RECNO") var laborRecno: Int = 0,
        @Json(name = "ISCILIK_ADI") var laborName: String = "",
        @Json(name = "ISCILIK_SAATI") var laborHour: Double? = null,
        @Json(name = "DOVIZ_TIP") var currency: String = "",
        @Json(name = "PROCESS_TIME") var time: Float? = null,
        @Json(name = "CALCULATED_PRICE") var calcPrice: Float? = null,
        @Json(name = "TOTAL_PRICE") var totalPrice: Float? = null,
        @Json(name = "SAAT_UCRETI") var pricePerHour: Float? = null,
        var saleType: Int? = null,
        var status: Int? = null) : RealmObject(), Serializable {

}
