/*
 * Posts a labor JSON object to the given URL through NetworkRepository as a generic post request.
 */
package com.dravorio.fieldco.services

import com.google.gson.JsonObject
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest

suspend fun postLaborRequest(url: String, labor: JsonObject) =
    NetworkRepository.postRequest(url, labor, PostRequest.GENERIC)
