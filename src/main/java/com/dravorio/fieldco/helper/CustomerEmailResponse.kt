/*
 * Fetches the customer email for closing a work order from the given URL through the network
 * repository.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository

class CustomerEmailResponse(private val url: String) {
    suspend fun load(): Any? {
        return NetworkRepository.getRequest(url, GetRequest.WORK_ORDER_CLOSE_EMAIL)
    }
}
