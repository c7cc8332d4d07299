/*
 * Fetches the email-required flag from the server into _isEmailRequired, with _isLoading raised
 * while the request runs.
 */
package com.dravorio.fieldco.ui.customer.add_customer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

internal suspend fun AddCustomerActivityViewModel.loadEmailRequired() {
    _isLoading.value = true

    val response = withContext(Dispatchers.IO) {
        requestEmailRequired()
    }

    // Any non-200 or non-Response result leaves the previous flag unchanged and shows no message.
    if (response is Response<*>) {
        if (response.code() == 200) {
            val json = JSONObject(response.body()?.toString())
            _isEmailRequired.value = json.getBoolean(
                AddCustomerActivityViewModel.JsonProperties.isEmailRequired.toString()
            )
        }
    }

    _isLoading.value = false
}
