/*
 * Suspending fetch of reported defects from the given URL through NetworkRepository.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository

suspend fun fetchDetectedDefects(url: String) =
    NetworkRepository.getRequest(url, GetRequest.REPORTED_DEFECTS)
