/*
 * Holds one product record, filled from JSON through Moshi and stored in Realm. Each @Json name
 * maps a server key onto the property below it. Realm keys records by productNumber, so saving a
 * second record with the same number targets the same stored object.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm needs the class to be open and constructible with no arguments, which the default on every
 * parameter provides. A model built without arguments has productNumber 0.
 */
open class ProductModel(

    @Json(name = "BOLGE")
    var region: Int? = null,

    @PrimaryKey
    @Json(name = "MAKINA_PARK_NO")
    var productNumber: Int = 0,

    @Json(name = "CIHAZ_NO")
    var productDeviceNo: Int? = null,

    @Json(name = "SERI_NO")
    var productSerial: String? = null,

    @Json(name = "CIHAZ")
    var productGroup: String? = null,

    @Json(name = "MARKA_NO")
    var productBrandNo: Int? = null,

    @Json(name = "MARKA")
    var productBrand: String? = null,

    @Json(name = "MODEL")
    var productCode: String? = "",

    @Json(name = "MODEL_E")
    var productName: String? = null,

    @Json(name = "GARANTI_BAS_TAR")
    var productWarrantyStartDate: String? = "",

    @Json(name = "GARANTI_BIT_TAR")
    var productWarrantyEndDate: String? = "",

    @Json(name = "MUSTERI_PER_RECNO")
    var locationRecno: Int? = null,

    @Json(name = "MUSTERI_PER_NO")
    var customerPerNo: String? = null,

    @Json(name = "MUSTERI_PER_ADI")
    var productLocation: String? = "",

    @Json(name = "KURULUM_ACIKLAMASI")
    var installationDescription: String? = ""

) : RealmObject()
