/*
 * Fetches personnel work order days from the given URL and returns the repository's raw result
 * unchanged.
 */
package com.dravorio.fieldco.ui.customer.create_work_order

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository

suspend fun fetchDaysOfWork(repository: NetworkRepository, url: String): Any? {
    return repository.getRequest(url, GetRequest.PERSONNEL_WORK_ORDER_DAYS)
}
