/*
 * Returns whether the "birimFiyatSıfır" constant in the default Realm is true, opening and closing
 * its own Realm instance on every call.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_spare_part

import com.dravorio.fieldco.model.ConstantModel
import io.realm.Realm

internal fun unitPriceZeroControl() : Boolean{
            var unitPriceZeroControl = false
            val realm = Realm.getDefaultInstance()
            val constantModel =
                realm.where(ConstantModel::class.java).equalTo("constant", "birimFiyatSıfır")
                    .findFirst()
            // Only a case-insensitive "true" counts as true, so "1" or "yes" give false.
            unitPriceZeroControl = constantModel != null && constantModel.value!!.toBoolean()
            realm.close()
            return unitPriceZeroControl
        }
