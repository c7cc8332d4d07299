/*
 * Reads the "ats" row from the default Realm and reports whether its value parses as true.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_spare_part

import com.dravorio.fieldco.model.ConstantModel
import io.realm.Realm

internal fun isAts() : Boolean {
            var isATS = false
            val realm = Realm.getDefaultInstance()
            val constantModel =
                    realm.where(ConstantModel::class.java).equalTo("constant", "ats").findFirst()
            // A missing row gives false, while a matching row whose value is null throws.
            isATS = constantModel != null && constantModel.value!!.toBoolean()
            realm.close()
            return isATS
        }
