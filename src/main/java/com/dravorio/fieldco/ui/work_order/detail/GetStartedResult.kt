/*
 * Turns a job-start response into a Boolean and posts a snackbar message when the response is
 * unexpected or the job did not start.
 */
package com.dravorio.fieldco.ui.work_order.detail

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.WorkOrderStartedModel
import retrofit2.Response

internal suspend fun WorkOrderActivityViewModel.getStartedResult(response: Any?): Boolean {
    var isStarted = false

    if (response is Response<*>) {
        if (response.code() == 200) {
           try {
                // A null body or one of another type throws here and is caught, and a null started
                // flag counts as false.
                val workOrderStarted = response.body() as WorkOrderStartedModel
                isStarted = workOrderStarted.started ?: false
            } catch (e: Exception) {
                _snackbarText.value = app.getString(R.string.unexpected_error)
            }

            // This also runs after a caught exception, so the job-did-not-start text replaces the
            // error text.
            if (!isStarted) {
                _snackbarText.value = app.getString(R.string.job_did_not_start)
            }
        } else {
            _snackbarText.value = app.getString(R.string.unexpected_error)
        }
    } else {
        _snackbarText.value = app.getString(R.string.unexpected_error)
    }

    return isStarted
}
