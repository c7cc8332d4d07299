/*
 * Builds the status-values URL from Constants and performs a GET tagged WORK_ORDER_STATUS,
 * returning the repository's result unchanged.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants

internal suspend fun fetchStatusModelsJson() = run {
    val url : String= Constants().getStatusModelValues()
    NetworkRepository.getRequest(url, GetRequest.WORK_ORDER_STATUS)
}
