/*
 * A Realm transaction that copies the selected product's name, serial, device number and warranty
 * dates onto the view model's service model, then upserts that model.
 */
package com.dravorio.fieldco.ui.work_order.detail

import com.dravorio.fieldco.model.ProductModel
import io.realm.Realm

class ProductSelectedTransaction(val viewModel: WorkOrderActivityViewModel, val selectedProduct: ProductModel): Realm.Transaction {
    override fun execute(realm: Realm) {
        viewModel.serviceModel.productModelName = selectedProduct.productName
        viewModel.serviceModel.productSerialNo = selectedProduct.productSerial
        // The device number is stored as its string form.
        viewModel.serviceModel.productDeviceName = selectedProduct.productDeviceNo.toString()
        viewModel.serviceModel.warantyStartDate = selectedProduct.productWarrantyStartDate
        viewModel.serviceModel.warantyEndDate = selectedProduct.productWarrantyEndDate

        realm.copyToRealmOrUpdate(viewModel.serviceModel)
    }
}
