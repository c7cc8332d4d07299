/*
 * Looks up the ConstantModel whose constant is "ats" in the default Realm, closes the instance,
 * and returns that row's value as a Boolean, or false if there is no such row.
 */
package com.dravorio.fieldco.ui.work_order.line_item

import com.dravorio.fieldco.model.ConstantModel
import io.realm.Realm

suspend fun queryAtsFlag(): Boolean {
    val realmInstance: Realm = Realm.getDefaultInstance()
    val isLocationOn: Boolean
    val constantModel: ConstantModel? = realmInstance
        .where(ConstantModel::class.java)
        .equalTo("constant", "ats")
        .findFirst()
    // The string toBoolean() gives true only for "true", ignoring case.
    isLocationOn = if (constantModel != null) constantModel.value!!.toBoolean() else false
    realmInstance.close()
    return isLocationOn
}
