/*
 * Suspending fetch of a service model's prepared notes through NetworkRepository, with the URL
 * built by Constants from the model's recno.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants

suspend fun fetchPreparedNotes(model: ServiceModel) =
    NetworkRepository.getRequest(Constants().getPreparedNotes(model.recno), GetRequest.PREPARED_NOTES)
