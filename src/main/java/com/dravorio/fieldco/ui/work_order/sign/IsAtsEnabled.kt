/*
 * Reads the ats constant from the default Realm and returns true only when its value parses as
 * true; a missing row yields false.
 */
package com.dravorio.fieldco.ui.work_order.sign

import com.dravorio.fieldco.model.ConstantModel
import io.realm.Realm

suspend fun getIsATSBody(): Boolean {
    val realm = Realm.getDefaultInstance()
    val activeAts = realm.where(ConstantModel::class.java).equalTo(
        "constant",
        "ats"
    ).findFirst()
    val atsActivated = if (activeAts !== null) java.lang.Boolean.parseBoolean(activeAts.value!!) else false
    realm.close()
    return atsActivated
}
