/*
 * Loads the device list in a language picked from the default locale, fetching on the IO
 * dispatcher. On HTTP 200 it publishes the list to the device-selection navigation state. Any
 * other status or result clears loading and posts a generic error snackbar.
 */
package com.dravorio.fieldco.ui.customer.product_info

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.DeviceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun ProductInfoActivityViewModel.loadDevices() {
    _isLoading.value = true
    // Only the exact locales fr_FR and tr_TR map to FR and TR, so fr_CA or tr alone falls back to
    // EN.
    var lang = "EN"
    if (Locale.getDefault().toString() == "fr_FR") {
        lang = "FR"
    } else if (Locale.getDefault().toString() == "tr_TR") {
        lang = "TR"
    }
    val url = "${Constants().getDevices()}?lang=$lang"

    when (val request = withContext(Dispatchers.IO) { repository.getRequest(url, GetRequest.DEVICES) }) {
        is Response<*> -> {
            _isLoading.value = false
            when (request.code()) {
                200 -> {
                    val deviceList = ArrayList(request.body() as List<DeviceModel>)
                    _navigateToDeviceSelection.value = deviceList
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
