/*
 * Builds a product query URL, runs it off the main thread with the loading flag set around the
 * request, and then either publishes the returned models for the model search screen or posts a
 * generic error to the snackbar.
 */
package com.dravorio.fieldco.ui.customer.add_product

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ProductModelModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun AddProductActivityViewModel.loadModels(isSearch: Boolean) {

    _isLoading.value = true

    val url: String
    // Search mode URL-encodes the typed model text, using an empty query when there is none;
    // otherwise the device and brand numbers filter the list only when both are selected, else the
    // unfiltered product URL is used.
    if (isSearch) {
        url = "${Constants().getProducts()}?searchText=${URLEncoder.encode(model.value?: "","UTF-8")}"
    } else {
        if (_selectedDevice.value != null && _selectedBrand.value != null) {
            url = "${Constants().getProducts()}?device=${_selectedDevice.value!!.no}&brand=${_selectedBrand.value!!.no}"
        } else {
            url = Constants().getProducts()
        }
    }

    val response = withContext(Dispatchers.IO) {
        repository.getRequest(url, GetRequest.PRODUCT_MODELS)
    }

    _isLoading.value = false

    when (response) {

        is Response<*> -> {

            if (response.code() == 200) {
                _navigateToSearchModel.value = ArrayList(response.body() as List<ProductModelModel>)
            } else {
                _snackbarString.value = app.getString(R.string.unexpected_error)
            }
        }

        else -> {
            _snackbarString.value = app.getString(R.string.unexpected_error)
        }
    }
}
