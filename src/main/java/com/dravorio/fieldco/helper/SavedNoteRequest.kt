/*
 * When invoked, builds the notes url for the service model's recno through Constants and fetches
 * it through NetworkRepository as a SAVED_NOTE GET request, returning the result untyped.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants

import kotlinx.coroutines.CoroutineScope

class SavedNoteRequest(private val serviceModel: ServiceModel) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? {

        val constants = Constants()

        return NetworkRepository.getRequest(
            constants.getNotes(serviceModel.recno),
            GetRequest.SAVED_NOTE
        )
    }
}
