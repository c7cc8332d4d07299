/*
 * Suspending fetch of a work order's saved files through NetworkRepository, with the URL built by
 * Constants from the model's recno.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants

suspend fun fetchSavedFiles(model: ServiceModel) =
    NetworkRepository.getRequest(Constants().getFiles(model.recno), GetRequest.WORK_ORDER_FILES)
