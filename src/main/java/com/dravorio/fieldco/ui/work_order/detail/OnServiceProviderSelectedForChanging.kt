package com.dravorio.fieldco.ui.work_order.detail

import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.PersonelModel
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * send changed service providers to server
 * [selectedServiceProviders] list of selected service providers
 */
internal suspend fun WorkOrderActivityViewModel.serviceProviderSelectedForChanging(selectedServiceProviders: ArrayList<PersonelModel>) {
    _isLoading.value = true
    // makes string name of service providers
    var s = ""
    // Joins names with commas, e.g. ["A","B"] gives ",A,B", then "A,B".
    for (model in selectedServiceProviders)
        s += "," + model.name
    // An empty list leaves "", so there is no leading comma to strip.
    if (s.length > 0)
        s = s.substring(1)
    // prepare json object to send to server
    val jsonObject = JsonObject().apply {
        addProperty("name", s)
        // The current customer number and product model are sent with the new providers.
        addProperty(WorkOrderActivity.JsonProperties.customerNo.toString(), serviceModel.customerNo)
        addProperty(WorkOrderActivity.JsonProperties.productModelName.toString(), serviceModel.productModelName)
    }
    val url = Constants().putServiceProvider(serviceModel.recno)// creates url of change service provider
    val response = withContext(Dispatchers.IO) {
        repository.putRequest(url, jsonObject, PutRequest.GENERIC)
    }
    // Loading is cleared before the response is handled.
    _isLoading.value = false
    // Here a non-Response result shows the generic error, not the returned text.
    if (response is Response<*>) {
        if (response.code() == 200) {
            // checks and sets service provider in viewModel livedata
            if (s.length == 0)
                // The screen shows "not assigned", but the work order stores an empty string.
                _serviceProvider.value = app.getString(R.string.not_assigned)
            else
                _serviceProvider.value = s
            // update workOrder in viewModel
            serviceModel.serviceProvider = s
            _snackbarText.value = app.getString(R.string.service_provider_updated)// set message
        } else
            _snackbarText.value = app.getString(R.string.unexpected_error)
    } else
        _snackbarText.value = app.getString(R.string.unexpected_error)
}
