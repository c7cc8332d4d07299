/*
 * Reads the mobilUrunEklemeSeriNo constant from the default Realm and returns it parsed as a
 * Boolean, or false if no such row exists; the Realm is closed before returning.
 */
package com.dravorio.fieldco.ui.customer.add_product

import com.dravorio.fieldco.model.ConstantModel
import io.realm.Realm

fun readSerialNoControlActive() : Boolean {
    var isCustomProductsAllowed = false

    val realm = Realm.getDefaultInstance()
    val customProduct = realm.where(ConstantModel::class.java)
        .equalTo("constant", "mobilUrunEklemeSeriNo").findFirst()
    if (customProduct != null) {
        isCustomProductsAllowed = customProduct.value!!.toBoolean()
    }
    realm.close()

    return isCustomProductsAllowed
}
