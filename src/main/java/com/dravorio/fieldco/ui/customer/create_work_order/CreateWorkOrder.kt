/*
 * Posts a work order body to the server and reports the outcome through view model state and the
 * optional createListener.
 */
package com.dravorio.fieldco.ui.customer.create_work_order

import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * Creates a work order request to server
 *
 */

suspend fun CreateWorkOrderActivityViewModel.postWorkOrder(body: JsonObject){

    _isLoading.value = true

    val url = Constants().postWorkOrder()
    val result =
        withContext(Dispatchers.IO) {
            repository.postRequest(url, body, PostRequest.GENERIC)
        }
    
    // Loading is cleared before the result is checked, so it ends on every path.
    _isLoading.value = false


    if (result is Response<*>){
        if (result.code() == 200){
            // Only when files are pending is the body parsed as JSON, and its recno value starts
            // the upload.
            if(fileCount > 0) {
                val resultJsonObj = JSONObject(result.body()?.toString())
                val workOrderRecno = resultJsonObj.getInt(app.getString(R.string.f_recno_lowercase))
                _startUploadService.value = workOrderRecno
            }
            createListener?.result(true)
            _navigateBack.value = true
        } else {
            _errorText.value = app.getString(R.string.unexpected_error)
            createListener?.result(false)
        }
    } else {
        // A non-Response result is the error text; both failure paths report false.
        _errorText.value = result as String
        createListener?.result(false)
    }
}
