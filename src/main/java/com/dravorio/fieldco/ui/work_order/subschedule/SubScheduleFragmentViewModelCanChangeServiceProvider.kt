/*
 * Reads a ConstantModel flag from Realm on the IO dispatcher and returns it as a Boolean.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

import com.dravorio.fieldco.model.ConstantModel

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SubScheduleFragmentViewModel.checkServiceProviderChange(): Boolean = withContext(Dispatchers.IO) {
    val theRealm = Realm.getDefaultInstance()
    // A missing row, a null value or any text other than "true" (in any case) yields false.
    val isAllowed = theRealm.where(ConstantModel::class.java).
    equalTo("constant", "mobil_servis_veren")
        .findFirst()?.let { it.value?.toBoolean() } ?: false
    theRealm.close()

    isAllowed
}
