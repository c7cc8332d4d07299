/*
 * Sends a PUT carrying the work order recno as JSON through the repository on the IO dispatcher,
 * then publishes the outcome through the view model's observable fields: the first returned work
 * order triggers the dialog, other status codes set snackbar text and a non-Response result sets
 * error text. The loading flag spans the whole call.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ServiceProviderChaneResponseModel
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Makes the servise provider(SP) change request
 *
 * @param barcode recno of the work order whose service provider is changed
 */
internal suspend fun SubScheduleFragmentViewModel.loadServiceProviderChange(barcode : String) {
    _isLoading.value = true

    val response = withContext(Dispatchers.IO) {
        val recnoRequestModel = JsonObject()
        recnoRequestModel.addProperty("recno", barcode)

        repository.putRequest(
            Constants().putServiceProvider(),
            recnoRequestModel,
            PutRequest.SERVICE_PROVIDER)
    }

    if (response is Response<*>){
        when(response.code()){
            200 -> {
                val responseModel = response.body() as ServiceProviderChaneResponseModel
                val responseList = ArrayList(responseModel.workOrder)
                // An empty work order list leaves the dialog unset, so nothing is shown.
                if (responseList.size > 0)
                    _showDialogAfterServiceProviderChanged.value = responseList[0]
            }
            400 -> {
                _snackbarText.value = app.getString(R.string.recno_not_matched)
            }
            else -> {
                _snackbarText.value = app.getString(R.string.unexpected_error)
            }
        }
    }else{
        // A non-Response result is shown as text when it is a String, otherwise a generic error is
        // shown.
        _errorText.value = response as? String ?: app.getString(R.string.unexpected_error)
    }
    _isLoading.value = false
}
