/*
 * Fetches the first page of the current customer's locations off the main thread, with the loading
 * flag set around the request, then either publishes the list for the location search screen or
 * posts a generic error to the snackbar.
 */
package com.dravorio.fieldco.ui.customer.add_product

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.LocationModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun AddProductActivityViewModel.loadLocations() {

    _isLoading.value = true

    val url = "${Constants().getCustomerLocations(customerNo)}?page=1"
    val response = withContext(Dispatchers.IO) {
        repository.getRequest(url, GetRequest.LOCATIONS)
    }

    _isLoading.value = false

    when (response) {

        is Response<*> -> {

            if (response.code() == 200) {
                // The body is cast unchecked to a list of locations and copied into a new
                // ArrayList.
                _navigateToSearchLocation.value = ArrayList(response.body() as List<LocationModel>)
            } else {
                _snackbarString.value = app.getString(R.string.unexpected_error)
            }
        }

        else -> {
            _snackbarString.value = app.getString(R.string.unexpected_error)
        }
    }
}
