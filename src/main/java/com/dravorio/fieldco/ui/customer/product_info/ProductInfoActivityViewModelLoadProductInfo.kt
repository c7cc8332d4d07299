/*
 * Loads the product's info rows into _infoList and extracts the device, brand and model ids, which
 * updateProductRequest accepts in place of a user selection.
 */
package com.dravorio.fieldco.ui.customer.product_info

import com.dravorio.fieldco.R
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.ProductInfoModel
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun ProductInfoActivityViewModel.loadProductInfo() {
    _isLoading.value = true

    val response = withContext(Dispatchers.IO) {
        // Missing ids fall back to 0, as in loadProductFiles.
        val url = Constants().getProductInfo(customerNo ?: 0, deviceParkNo ?: 0)
        repository.getRequest(url, GetRequest.PRODUCT_INFO)
    }

    when (response) {
        is Response<*> -> {
            when (response.code()) {
                200 -> {
                    val list = ArrayList(response.body() as List<ProductInfoModel>)
                    _infoList.value = list
                    // Device and brand labels are matched in two spellings and model in one. If
                    // several rows match, the last one wins, and an id with no matching row keeps
                    // its prior value.
                    for (item in list) {
                        if (item.label == "Cihaz" || item.label == "Device") _deviceId.value = item.valueNumber
                        if (item.label == "Marka" || item.label == "Brand") _brandId.value = item.valueNumber
                        if (item.label == "Model") _modelId.value = item.valueNumber
                    }
                }
                else -> _errorStringId.value = R.string.unexpected_error
            }
        }
        else -> _errorStringId.value = R.string.unexpected_error
    }

    _isLoading.value = false
}
