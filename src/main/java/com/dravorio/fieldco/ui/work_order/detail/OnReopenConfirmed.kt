/*
 * Reopens the current work order by sending a PUT without a body for its recno, and refreshes the
 * work order on HTTP 200. The loading flag and the reopen dialog are reset once the response is
 * handled.
 */
package com.dravorio.fieldco.ui.work_order.detail

import com.dravorio.fieldco.R
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * reopens work order
 */
internal suspend fun WorkOrderActivityViewModel.reopenConfirmed() {
    _isLoading.value = true
    val url = Constants().putReopen(serviceModel.recno)
    val response = withContext(Dispatchers.IO) {
        repository.putRequest(url, null, PutRequest.GENERIC)
    }
    // Any result other than a Response is cast to a String and shown as the error text.
    if (response is Response<*>) {
        if (response.code() == 200) {
            _snackbarText.value = app.getString(R.string.reopened)// set message
            getWorkOrder()// update work order
        } else _snackbarText.value = app.getString(R.string.unexpected_error)// set message
    } else _errorText.value = response as String // set message
    _isLoading.value = false
    _showReopenDialog.value = false
}
