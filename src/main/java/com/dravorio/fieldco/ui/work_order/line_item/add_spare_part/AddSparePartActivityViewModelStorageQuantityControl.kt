/*
 * Looks up the "depoEksiyeDusebilir" constant and returns the negation of its value, giving true
 * when the row is absent.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_spare_part

import com.dravorio.fieldco.model.ConstantModel
import io.realm.Realm

internal fun storageQuantityControl() : Boolean{
            var storageQuantityControl = true
            val realm = Realm.getDefaultInstance()
            val constantModel =
                realm.where(ConstantModel::class.java).equalTo("constant", "depoEksiyeDusebilir")
                    .findFirst()
            // For example, a value of "true" gives false, while "false" or "yes" gives true.
            storageQuantityControl = constantModel == null || !constantModel.value!!.toBoolean()
            realm.close()
            return storageQuantityControl
        }
