/*
 * Spare part record that Moshi fills from JSON and Realm stores; @Json fields read the named
 * server keys, while the unannotated stock, sale, status, amount, work order and customer fields
 * map by property name.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Kept open with a default on every parameter so that Realm can subclass it and Kotlin emits a
 * no-argument constructor; recno is the primary key, so Realm keeps at most one row per recno.
 */
open class SparePartModel(

    @PrimaryKey
    @Json(name = "RECNO")
    var recno: Int? = null, //PK
    @Json(name = "YP_MODEL")
    var model: String? = null,
    @Json(name = "YP_URUN_ADI")
    var name: String? = null,
    @Json(name = "YP_BIRIM_FIYAT")
    var unitPrice: Double? = null,
    @Json(name = "DOVIZ_TIP")
    var currency: String? = null,
    @Json(name = "YP_KDV")
    var kdv: Int? = null,
    @Json(name = "ALIS_BIRIM_FIYAT")
    var unitPriceBuying: Double? = null,
    @Json(name = "SATIS_BIRIM_FIYAT")
    var unitPriceSelling: Double? = null,
    @Json(name = "DISCOUNT")
    var discountPercentage: Double? = null,
    @Json(name = "SERIAL_NO_CONTROL")
    var serialNoControl: Int? = null,
    @Json(name = "ORDER_AMOUNT")
    var orderAmount: Int? = null,
    var stockId: Int? = null,
    var stockType: Int? = null,
    var saleType: Int? = null,
    var status: Int? = null,
    var amount: Double? = null,
    var workOrderNo: Int? = null,
    var workOrderRegion: Int? = null,
    var customerRecno: Int? = null

) : RealmObject()
