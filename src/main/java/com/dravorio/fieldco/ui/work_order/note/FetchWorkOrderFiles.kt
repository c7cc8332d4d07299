/*
 * Builds the files URL from the service model's recno and sends a GET tagged WORK_ORDER_FILES
 * through the repository.
 */
package com.dravorio.fieldco.ui.work_order.note

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants

internal suspend fun NoteActivityViewModel.fetchWorkOrderFiles(): Any {
    val url = Constants().getFiles(serviceModel.recno)
    return repository.getRequest(url, GetRequest.WORK_ORDER_FILES)
}
