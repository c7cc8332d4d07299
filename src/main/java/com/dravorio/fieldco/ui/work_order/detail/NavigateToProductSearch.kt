/*
 * Starts product search for the work order's customer and stops early when the customer number is
 * missing. The loading flag is set at the start and cleared on every return. The online and
 * offline branches pass the same customer number, person number and product serial to the same
 * helper.
 */
package com.dravorio.fieldco.ui.work_order.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WorkOrderActivityViewModel.navigateToProductSearch() {
    _isLoading.value = true
    if (serviceModel.customerNo == null) { // service order is missing customer id so we cannot continue
        _isLoading.value = false
        return
    }

    val customerPerId = withContext(Dispatchers.Main) {
        // A missing or empty person number becomes -1, and non-numeric text makes toInt throw.
        if (serviceModel.customerPerNo.isNullOrEmpty()) -1 else serviceModel.customerPerNo!!.toInt()
    }

    if (!isOfflineEnabled) {
        getAvailableProductsAndNavigateToProductSearch(serviceModel.customerNo!!, customerPerId, serviceModel.productSerialNo)
        _isLoading.value = false
        return
    }

    val customerId = withContext(Dispatchers.Main) {
        serviceModel.customerNo!!
    }

    val productSerialNo = withContext(Dispatchers.Main) {
        serviceModel.productSerialNo
    }

    getAvailableProductsAndNavigateToProductSearch(customerId, customerPerId, productSerialNo)
    _isLoading.value = false
}
