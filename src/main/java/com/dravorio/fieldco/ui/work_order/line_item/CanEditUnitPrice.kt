/*
 * Reads the mobilKalemBirimFiyatGuncelle constant from the default Realm as a flag, which is false
 * when no record exists.
 */
package com.dravorio.fieldco.ui.work_order.line_item

import com.dravorio.fieldco.model.ConstantModel

import io.realm.Realm

suspend fun loadCanEditUnitPrice():Boolean{
    val realm = Realm.getDefaultInstance()
    val constantModel =  realm.where(ConstantModel::class.java).equalTo("constant", "mobilKalemBirimFiyatGuncelle").findFirst()
    val canEdit = constantModel?.run {
        // Only "true", in any letter case, parses as true.
        java.lang.Boolean.parseBoolean(value)
    } ?: false
    realm.close()
    return canEdit
}
