/*
 * Reports whether the "barcodeApp" constant in the default Realm holds a true value, giving false
 * when no such row exists.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_spare_part

import com.dravorio.fieldco.model.ConstantModel
import io.realm.Realm

internal fun isUsingBarcodeApp() : Boolean{
            var isUsingBarcodeApp = false
            val realm = Realm.getDefaultInstance()
            val constantModel =
                    realm.where(ConstantModel::class.java).equalTo("constant", "barcodeApp").findFirst()
            // The value is read before the Realm is closed, because managed objects can no longer
            // be read after that.
            isUsingBarcodeApp = constantModel != null && constantModel.value!!.toBoolean()
            realm.close()
            return isUsingBarcodeApp
        }
