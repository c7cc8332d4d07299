/*
 * Posts the saved note to a URL built from the model's recno, running on the IO dispatcher, and
 * reports whether the call succeeded.
 */
package com.dravorio.fieldco.services

import com.google.gson.JsonObject
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.ui.work_order.note.NoteActivity
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun sendNoteCoroutine(model: ServiceModel, callback:(success: Boolean) -> Unit) {
  //order notes
  val getJsonNote = JsonObject()
  getJsonNote.addProperty(NoteActivity.JsonProperties.note.toString(), model.savedNote)
  val noteUrl = Constants().postNotes(model.recno)
  val sendNote = withContext(Dispatchers.IO) {
    NetworkRepository.postRequest(noteUrl, getJsonNote,
        PostRequest.GENERIC)
  }
  // Only a Response with code exactly 200 counts as success; a 201, or any result that is not a
  // Response, passes false.
  callback(when (sendNote) {
    is Response<*> -> sendNote.code() == 200
    else -> false
  })
}
