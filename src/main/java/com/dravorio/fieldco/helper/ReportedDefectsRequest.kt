/*
 * Fetches the stored url through NetworkRepository as a REPORTED_DEFECTS GET request when invoked,
 * returning the result untyped; the scope is ignored.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository

import kotlinx.coroutines.CoroutineScope

class ReportedDefectsRequest(private val url: String) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? {
        return NetworkRepository.getRequest(url, GetRequest.REPORTED_DEFECTS)
    }
}
