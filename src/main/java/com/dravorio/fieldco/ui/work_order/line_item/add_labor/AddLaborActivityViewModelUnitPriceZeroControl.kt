/*
 * Reads a stored ConstantModel flag from the default Realm and returns false when no matching
 * record exists.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_labor

import com.dravorio.fieldco.model.ConstantModel
import io.realm.Realm

suspend fun unitPriceZeroControl() : Boolean {
    var result = false

    val realm = Realm.getDefaultInstance()

    val model = realm.where(ConstantModel::class.java)
        .equalTo("constant", "birimFiyatSıfır").findFirst()

    if(model != null) {
        // A non-null value that is not "true" (ignoring case) yields false.
        result = model.value!!.toBoolean()
    }

    realm.close()

    return result
}
