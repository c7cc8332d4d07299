/*
 * Posts the product form for a customer and maps the result to UI state: a 201 shows a success
 * message and, after a second, emits customerNo to open the customer details; a 412 names the
 * customer already holding the model and serial number; any other outcome shows the generic error.
 */
package com.dravorio.fieldco.ui.customer.add_product

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ProductAddResponse
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun AddProductActivityViewModel.submitProduct() {

    // Invalid fields end the call without a request or any loading change.
    if (areFieldsValid()) {

        _isLoading.value = true
        val body: JsonObject = getBody()

        val response = withContext(Dispatchers.IO) {
            repository.postRequest(Constants().addProduct(), body, PostRequest.GENERIC)
        }
        // Cleared before the status check, so every outcome stops the loading indicator.
        _isLoading.value = false

        // Any result that is not a Response is treated as a failed request.
        if (response is Response<*>) {
            when {

                response.code() == 201 -> {

                    _snackbarString.value = app.getString(R.string.product_added)
                    // The pause lets the success snackbar show before navigation is triggered.
                    delay(1000)
                    _navigateToCustomerDetails.value = customerNo
                }

                // 412: the model / serial number is already registered
                response.code() == 412 -> {

                    try {
                        // An empty error body makes Gson return null, so reading customerInfo
                        // throws and the catch shows the generic error.
                        val responseGson = GsonBuilder().create().fromJson(
                            response.errorBody()?.string(), ProductAddResponse::class.java
                        )

                        val details = responseGson.customerInfo

                        // Only the first record's names are used; null names become empty strings.
                        if (details != null && details.isNotEmpty()) {

                            _snackbarString.value = app.getString(
                                R.string.model_serialno_exist,
                                details[0].CompanyName ?: "",
                                details[0].CustomerName ?: ""
                            )

                        } else {
                            _snackbarString.value =
                                app.getString(R.string.model_serialno_exist_without_names)
                        }

                    } catch (e: Exception) {
                        _snackbarString.value = app.getString(R.string.unexpected_error)
                    }
                }

                else -> {
                    _snackbarString.value = app.getString(R.string.unexpected_error)
                }
            }

        } else {
            _snackbarString.value = app.getString(R.string.unexpected_error)
        }
    }
}
