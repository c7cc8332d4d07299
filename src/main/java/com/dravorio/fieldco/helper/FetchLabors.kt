/*
 * Suspending fetch of labors from the given URL through NetworkRepository.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository

suspend fun fetchLaborsJsonArray(url: String) =
    NetworkRepository.getRequest(url, GetRequest.LABORS)
