/*
 * Loads the device list in the user's language and hands it to the device search screen, showing
 * the generic error for a failed or non-200 response.
 */
package com.dravorio.fieldco.ui.customer.add_product

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.DeviceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.util.Locale

suspend fun AddProductActivityViewModel.fetchDevices() {

    _isLoading.value = true


    // Only the exact locales fr_FR and tr_TR map to their codes; others, such as fr_CA or plain
    // tr, fall back to EN.
    val user_lang =
        when (Locale.getDefault().toString()) {
            "fr_FR" -> "FR"
            "tr_TR" -> "TR"
            else -> "EN"
        }

    val response = withContext(Dispatchers.IO) {

        repository.getRequest(
            Constants().getDevices() + "?lang=$user_lang",
            GetRequest.DEVICES
        )
    }
    _isLoading.value = false

    if (response is Response<*> && response.code() == 200) {

        _navigateToSearchDevice.value =
            ArrayList(response.body() as List<DeviceModel>)

    } else {

        _snackbarString.value = app.getString(R.string.unexpected_error)
    }
}
