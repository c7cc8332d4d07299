/*
 * Builds a product-model query from the current device and brand and fetches it on the IO
 * dispatcher. On HTTP 200 it publishes the list to the model-selection navigation state. Any other
 * outcome clears loading and posts a generic error snackbar.
 */
package com.dravorio.fieldco.ui.customer.product_info

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ProductModelModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun ProductInfoActivityViewModel.loadModels() {
    _isLoading.value = true
    var url = Constants().getProducts()
    // Device is always appended first with "?", so brand can follow with "&". In both steps a
    // selected object's no takes precedence over the stored id.
    if (_selectedDevice.value != null) {
        url = "$url?device=${_selectedDevice.value!!.no}"
    } else {
        url = "$url?device=${_deviceId.value}"
    }

    if (_selectedBrand.value != null) {
        url = "$url&brand=${_selectedBrand.value!!.no}"
    } else {
        url = "$url&brand=${_brandId.value}"
    }

    when (val request = withContext(Dispatchers.IO) { repository.getRequest(url, GetRequest.PRODUCT_MODELS) }) {
        is Response<*> -> {
            _isLoading.value = false
            when (request.code()) {
                200 -> {
                    val productList = ArrayList(request.body() as List<ProductModelModel>)
                    _navigateToModelSelection.value = productList
                }
                else -> {
                    _snackbarString.value = app.getString(R.string.unexpected_error)
                }
            }
        }

        else -> {
            _isLoading.value = false
            _snackbarString.value = app.getString(R.string.unexpected_error)
        }
    }
}
