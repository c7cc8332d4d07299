/*
 * Fetches the product files for this customer and device park and publishes them to _fileList. It
 * sets _errorStringId on failure, and _isLoading stays raised for the whole call.
 */
package com.dravorio.fieldco.ui.customer.product_info

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ProductFileModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun ProductInfoActivityViewModel.loadProductFiles() {
    _isLoading.value = true

    val response = withContext(Dispatchers.IO) {
        // A null customerNo or deviceParkNo becomes 0, so a request is still sent.
        val url = Constants().getProductFiles(customerNo ?: 0, deviceParkNo ?: 0)
        repository.getRequest(url, GetRequest.PRODUCT_FILE)
    }

    when (response) {
        is Response<*> -> {
            // Only status 200 fills the list; any other code shows unexpected_error.
            when (response.code()) {
                200 -> _fileList.value = ArrayList(response.body() as List<ProductFileModel>)
                else -> _errorStringId.value = R.string.unexpected_error
            }
        }
        else -> _errorStringId.value = R.string.unexpected_error
    }

    _isLoading.value = false
}
