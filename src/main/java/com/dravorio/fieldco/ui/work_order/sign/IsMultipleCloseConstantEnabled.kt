/*
 * Looks up the topluIsEmriKapatma constant in the default Realm; returns true only for a value
 * equal to "true" ignoring case, otherwise false, including when absent.
 */
package com.dravorio.fieldco.ui.work_order.sign

import com.dravorio.fieldco.model.ConstantModel
import io.realm.Realm

suspend fun getMultipleCloseConstantBody(): Boolean {
    val realm = Realm.getDefaultInstance()
    val topluKapatma = realm.where(ConstantModel::class.java).equalTo(
        "constant",
        "topluIsEmriKapatma"
    ).findFirst()
    val topluKapatmaEnabled = if (topluKapatma !== null) java.lang.Boolean.parseBoolean(topluKapatma.value!!) else false
    realm.close()
    return topluKapatmaEnabled
}
