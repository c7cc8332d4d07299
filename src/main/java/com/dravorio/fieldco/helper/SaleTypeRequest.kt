package com.dravorio.fieldco.helper

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

/**
 * Reads the url from the shared reference when the request runs.
 */
class SaleTypeRequest(private val url: Ref.ObjectRef<String>) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? {
        // Returns getRequest's result as is, so callers must cast the Any? themselves.
        return NetworkRepository.getRequest(url.element, GetRequest.SALE_TYPE)
    }
}
