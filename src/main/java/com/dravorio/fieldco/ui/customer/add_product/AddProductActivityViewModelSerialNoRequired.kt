/*
 * Returns the seriNoZorunlu constant from the default Realm as a Boolean: only the text "true", in
 * any letter case, gives true, and a missing row gives false.
 */
package com.dravorio.fieldco.ui.customer.add_product

import com.dravorio.fieldco.model.ConstantModel
import io.realm.Realm

fun readSerialNoRequired() : Boolean {
    var isCustomProductsAllowed = false

    val realm = Realm.getDefaultInstance()
    val customProduct = realm.where(ConstantModel::class.java)
        .equalTo("constant", "seriNoZorunlu").findFirst()
    if (customProduct != null) {
        isCustomProductsAllowed = customProduct.value!!.toBoolean()
    }
    realm.close()

    return isCustomProductsAllowed
}
