/*
 * Posts a copy of the customer product list to _navigateToProductSearch on the main dispatcher,
 * then clears it to null.
 */
package com.dravorio.fieldco.ui.work_order.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WorkOrderActivityViewModel.getAvailableProductsAndNavigateToProductSearch() {
    withContext(Dispatchers.Main) {
        _navigateToProductSearch.value = ArrayList(serviceModel.customerProductList)
        _navigateToProductSearch.value = null
    }
}
