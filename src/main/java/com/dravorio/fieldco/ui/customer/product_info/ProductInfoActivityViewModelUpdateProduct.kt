/*
 * Checks that a device, brand and model are each known, either selected or loaded by
 * loadProductInfo. It then PUTs the body from getBody and reports the outcome through
 * _snackbarStringId.
 */
package com.dravorio.fieldco.ui.customer.product_info

import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun ProductInfoActivityViewModel.updateProductRequest() {
    // The checks run in device, brand, model order, so only the first missing one is reported,
    // before any loading state is set.
    if (_selectedDevice.value == null && _deviceId.value == null) {
        _snackbarStringId.value = R.string.select_device
        return
    } else if (_selectedBrand.value == null && _brandId.value == null) {
        _snackbarStringId.value = R.string.select_brand
        return
    } else if (_selectedModel.value == null && _modelId.value == null) {
        _snackbarStringId.value = R.string.select_product
        return
    }

    _isLoading.value = true

    val body: JsonObject = getBody()

    // An empty body sends nothing. _isLoading is reset here because this return skips the reset at
    // the end.
    if (body.size() <= 0) {
        _isLoading.value = false
        return
    }

    val url = Constants().putProductInfo(customerNo ?: -1, deviceParkNo ?: -1)
    val response = withContext(Dispatchers.IO) {
        repository.putRequest(url, body, PutRequest.GENERIC)
    }

    when (response) {
        is Response<*> -> {
            when (response.code()) {
                200 -> _snackbarStringId.value = R.string.product_updated
                else -> _snackbarStringId.value = R.string.unexpected_error
            }
        }
        else -> _snackbarStringId.value = R.string.unexpected_error
    }

    _isLoading.value = false
}
