/*
 * Posts a spare-part JSON body to the given URL as a generic POST on the IO dispatcher and returns
 * whatever the network repository returns.
 */
package com.dravorio.fieldco.services

import com.google.gson.JsonObject
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun postSparePart(url: String, sparePart: JsonObject) = withContext(Dispatchers.IO) {
    NetworkRepository.postRequest(
        url,
        sparePart,
        PostRequest.GENERIC
    )
}
