/*
 * Suspending helper that issues a GET for the URL tagged GetRequest.REPORTED_DEFECTS.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository

internal suspend fun getWorkOrderDefectsResponse(url: String) =
    NetworkRepository.getRequest(url, GetRequest.REPORTED_DEFECTS)
