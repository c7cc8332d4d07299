/*
 * Loads the brands for the selected device and hands them to the brand search screen as a list, or
 * shows the generic error when the request fails or returns anything but 200.
 */
package com.dravorio.fieldco.ui.customer.add_product

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.BrandModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun AddProductActivityViewModel.fetchBrands() {

    _isLoading.value = true

    // A device must already be selected; the !! throws if none is.
    val device = _selectedDevice.value!!

    val response = withContext(Dispatchers.IO) {

        repository.getRequest(
            Constants().getBrands() + "?device=${device.no}",
            GetRequest.BRANDS
        )
    }
    _isLoading.value = false

    if (response is Response<*> && response.code() == 200) {

        _navigateToSearchBrand.value =
            ArrayList(response.body() as List<BrandModel>)

    } else {

        _snackbarString.value = app.getString(R.string.unexpected_error)
    }
}
