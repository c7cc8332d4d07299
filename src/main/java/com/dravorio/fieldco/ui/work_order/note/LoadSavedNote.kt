/*
 * Loads the work order's saved note into both note and savedNote, from the offline copy in
 * tempRealm when the service model is available offline and from the server otherwise, with
 * _isLoading set around either path.
 */
package com.dravorio.fieldco.ui.work_order.note

import com.dravorio.fieldco.model.NoteModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun NoteActivityViewModel.loadSavedNote() {
    _isLoading.value = true
    if (offlineHelper.availableOffline(serviceModel)) {
        val offlineModel = offlineHelper.getServiceModel(serviceModel.recno, tempRealm)
        if (offlineModel!!.savedNote != null) {
            note.value = offlineModel.savedNote
            savedNote = offlineModel.savedNote
        }

        _isLoading.value = false

    } else {

        // The request runs on Dispatchers.IO; a Response is handled by status code, and any other
        // result is shown as an alert string.
        when (val response = withContext(Dispatchers.IO) { fetchSavedNote() }) {
            is Response<*> -> {

                when (response.code()) {
                    200 -> {
                        val notesList = ArrayList<NoteModel>(response.body() as List<NoteModel>)
                        // Only the first entry is used, so an empty list or a non-200 code leaves
                        // note and savedNote unchanged.
                        if (notesList.size > 0) {
                            note.value = notesList[0].note
                            savedNote = notesList[0].note
                        }
                    }
                }

            }

            else -> _alertText.value = response as String
        }

        _isLoading.value = false
    }
}
