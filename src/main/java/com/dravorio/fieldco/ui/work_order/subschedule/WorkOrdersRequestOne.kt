/*
 * Sends the caller's string as the path of a repository GET request under the work-orders scope
 * and returns its raw result.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

import com.dravorio.fieldco.network.GetRequest

internal suspend fun SubScheduleFragmentViewModel.workOrdersRequestOne(result: String): Any {
    val scopeName: GetRequest = GetRequest.WORK_ORDERS
    val path: String = result
    return this.repository.getRequest(path, scopeName)
}
