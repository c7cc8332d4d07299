/*
 * Suspending fetch of customer products from the given URL through NetworkRepository.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository

suspend fun fetchCustomerProducts(url: String) =
    NetworkRepository.getRequest(url, GetRequest.PRODUCTS)
