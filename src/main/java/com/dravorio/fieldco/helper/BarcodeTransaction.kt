/*
 * Realm transaction that marks a service as needing a barcode and copies the barcode line from the
 * control model onto it.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.WorkOrderBarcodeControlModel

import io.realm.Realm

class BarcodeTransaction(private val serviceModel: ServiceModel, private val barcodeControlModel: WorkOrderBarcodeControlModel): Realm.Transaction {

    override fun execute(realm: Realm) {
        serviceModel.isBarcodeRequired = true
        // A null barcode line in the control model is stored as 0.
        serviceModel.barcodeLine = barcodeControlModel.barcodeLine ?: 0
    }
}
