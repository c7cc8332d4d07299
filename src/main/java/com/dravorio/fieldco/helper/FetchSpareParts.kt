/*
 * Performs a GET on the caller-supplied URL, tagged SPARE_PARTS_OFFLINE, and returns the
 * repository's result.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository

internal suspend fun fetchSpareParts(url: String) = run {
    NetworkRepository.getRequest(url, GetRequest.SPARE_PARTS_OFFLINE)
}
