/*
 * Builds the statuses path for the language code and sends it to the repository under the
 * work-order-status scope, returning the raw result.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants

internal suspend fun SubScheduleFragmentViewModel.getStatusResponseBlock(language: String): Any {
    val statuses = Constants().getStatutes(language)
    val scope: GetRequest = GetRequest.WORK_ORDER_STATUS
    return repository.getRequest(statuses, scope)
}
