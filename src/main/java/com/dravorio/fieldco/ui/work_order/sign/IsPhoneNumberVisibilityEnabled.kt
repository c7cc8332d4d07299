/*
 * Looks up the mobilKapanisTelefonNo constant in the default Realm, closing it afterwards; returns
 * true only when the stored value reads "true" ignoring case, else false.
 */
package com.dravorio.fieldco.ui.work_order.sign

import com.dravorio.fieldco.model.ConstantModel
import io.realm.Realm

suspend fun getPhoneNumberVisibilityBody(): Boolean {
    val realm = Realm.getDefaultInstance()
    val phoneConstant = realm.where(ConstantModel::class.java).equalTo(
        "constant",
        "mobilKapanisTelefonNo"
    ).findFirst()
    val closeWithPhone = if (phoneConstant !== null) java.lang.Boolean.parseBoolean(phoneConstant.value!!) else false
    realm.close()
    return closeWithPhone
}
