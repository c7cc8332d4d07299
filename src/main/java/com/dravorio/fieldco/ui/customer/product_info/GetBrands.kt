/*
 * Fetches the brand list for the current device on the IO dispatcher. On HTTP 200 it publishes the
 * list to the brand-selection navigation state. Any other status or result clears loading and
 * posts a generic error snackbar.
 */
package com.dravorio.fieldco.ui.customer.product_info

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.BrandModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun ProductInfoActivityViewModel.loadBrands() {
    _isLoading.value = true
    // A selected device's no takes precedence over the stored _deviceId.
    val url =  if (_selectedDevice.value != null) {
        "${Constants().getBrands()}?device=${_selectedDevice.value!!.no}"
    } else {
        "${Constants().getBrands()}?device=${_deviceId.value}"
    }

    // Only the repository call runs on Dispatchers.IO, and the state writes below run on the
    // caller's context.
    when (val request = withContext(Dispatchers.IO) { repository.getRequest(url, GetRequest.BRANDS) }) {
        is Response<*> -> {
            _isLoading.value = false
            when (request.code()) {
                200 -> {
                    val brandList = ArrayList(request.body() as List<BrandModel>)
                    _navigateToBrandSelection.value = brandList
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
