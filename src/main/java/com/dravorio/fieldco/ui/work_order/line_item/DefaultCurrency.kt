/*
 * Returns the DOVIZ_TIPI constant's value from the default Realm, or "TL" when that lookup yields
 * null.
 */
package com.dravorio.fieldco.ui.work_order.line_item

import com.dravorio.fieldco.model.ConstantModel

import io.realm.Realm

suspend fun loadDefaultCurrency():String{
    val realm = Realm.getDefaultInstance()
    val constantModel = realm.where(ConstantModel::class.java).equalTo("constant", "DOVIZ_TIPI").findFirst()
    val currency = constantModel?.run{
        value
    }
    realm.close()
    return currency ?:"TL"
}
