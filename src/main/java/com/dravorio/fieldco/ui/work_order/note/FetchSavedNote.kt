/*
 * Builds the saved-notes URL from the service model's recno and sends a GET tagged SAVED_NOTE
 * through the repository.
 */
package com.dravorio.fieldco.ui.work_order.note

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants

internal suspend fun NoteActivityViewModel.fetchSavedNote(): Any {
    val url = Constants().getNotes(serviceModel.recno)
    return repository.getRequest(url, GetRequest.SAVED_NOTE)
}
