/*
 * Returns the inverse of the mobilParaGizle constant's Boolean value from the default Realm, and
 * true when no record exists.
 */
package com.dravorio.fieldco.ui.work_order.line_item

import com.dravorio.fieldco.model.ConstantModel

import io.realm.Realm

suspend fun isConstantActive():Boolean {
    val realm = Realm.getDefaultInstance()
    val constantModel = realm.where(ConstantModel::class.java).equalTo("constant", "mobilParaGizle").findFirst()
    val active = constantModel?.run {
        // A stored "true" gives false, while "false", "no" or a null value gives true.
        !java.lang.Boolean.parseBoolean(value)
    } ?: true
    realm.close()
    return active
}
