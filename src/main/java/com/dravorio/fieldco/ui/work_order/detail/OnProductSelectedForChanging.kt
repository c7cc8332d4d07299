package com.dravorio.fieldco.ui.work_order.detail

import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * send changed product to server
 * [selectedProduct] selected product
 */
internal suspend fun WorkOrderActivityViewModel.productSelectedForChanging(selectedProduct: ProductModel) {
    // Offline mode writes only to the local work order and sends no request.
    if (isOfflineEnabled) {// in offline mode
        // store the selected product on the local work order, and mark it for the upload
        tempRealm.executeTransaction {
            // A null product name is stored as an empty string.
            serviceModel.productModelName = selectedProduct.productName ?: ""
            serviceModel.productModel = selectedProduct.productCode
            serviceModel.productSerialNo = selectedProduct.productSerial
            serviceModel.productDevice = selectedProduct.productDeviceNo?.toString()
            serviceModel.productDeviceName = selectedProduct.productGroup
            serviceModel.warantyStartDate = selectedProduct.productWarrantyStartDate
            serviceModel.warantyEndDate = selectedProduct.productWarrantyEndDate
            serviceModel.installationDescription = selectedProduct.installationDescription
            serviceModel.deviceParkNo = selectedProduct.productNumber
            serviceModel.selectedProductModel = selectedProduct
            serviceModel.customerProductChanged = true
        }
        // LiveData values are set on the main thread after the local transaction.
        withContext(Dispatchers.Main) {
            // update productModel
            _productModel.value = selectedProduct.productName ?: ""
            // if warranty start date and end date of work order are not null updates warranty type
            if (serviceModel.warantyStartDate != null && serviceModel.warantyEndDate != null)
                _warrantyType.value =
                        app.getString(
                                R.string.waranty_between,
                                selectedProduct.productWarrantyStartDate,
                                selectedProduct.productWarrantyEndDate
                        )
            _snackbarText.value = app.getString(R.string.product_changed)// set message
        }
    } else {
        // in online mode
        _isLoading.value = true
        val url = Constants().putChangeProduct(serviceModel.recno)
        // The body carries only the product number, under the deviceParkNo key.
        val jsonObject = JsonObject().apply { addProperty(WorkOrderActivity.JsonProperties.deviceParkNo.toString(), selectedProduct.productNumber) }
        val response = withContext(Dispatchers.IO) {
            repository.putRequest(url, jsonObject, PutRequest.GENERIC)
        }
        // The repository returns either a Response or an error message String.
        if (response is Response<*>) {
            // Only 200 counts as success; any other code shows a generic error.
            if (response.code() == 200) {
                // Reloads the work order from the server after the change is accepted.
                getWorkOrder()
                // update productModel
                _productModel.value = selectedProduct.productName ?: ""
                // if warranty start date and end date of work order are not null updates warranty type
                if (serviceModel.warantyStartDate != null && serviceModel.warantyEndDate != null)
                    _warrantyType.value =
                            app.getString(
                                    R.string.waranty_between,
                                    selectedProduct.productWarrantyStartDate,
                                    selectedProduct.productWarrantyEndDate
                            )
                _snackbarText.value = app.getString(R.string.product_changed)// set message
            } else _snackbarText.value = app.getString(R.string.unexpected_error)
        } else _errorText.value = response as String
        // Loading is cleared on every outcome.
        _isLoading.value = false
    }
}
