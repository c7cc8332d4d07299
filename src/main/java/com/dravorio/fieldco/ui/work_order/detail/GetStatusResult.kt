/*
 * Shows the statuses from a 200 response in a dialog and posts any argument that is not a response
 * as error text, while other response codes do nothing.
 */
package com.dravorio.fieldco.ui.work_order.detail

import com.dravorio.fieldco.model.StatusModel
import retrofit2.Response

internal suspend fun WorkOrderActivityViewModel.getStatusResult(response: Any){
    if (response is Response<*>) {
        if (response.code() == 200) {
            val status = response.body() as List<StatusModel>

            _showStatusDialog.value = ArrayList(status)
        }
    } else { // any other result is an error message
        _errorText.value = response as String
    }
}
