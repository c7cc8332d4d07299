/*
 * Posts one detected-defect JSON object to the given URL through the shared network repository as
 * a generic request.
 */
package com.dravorio.fieldco.services

import com.google.gson.JsonObject
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest

internal suspend fun postDetectedDefectRequest(url: String, defect: JsonObject) =
    NetworkRepository.postRequest(url, defect, PostRequest.GENERIC)
