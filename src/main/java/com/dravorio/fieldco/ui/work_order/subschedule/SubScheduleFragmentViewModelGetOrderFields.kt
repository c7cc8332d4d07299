package com.dravorio.fieldco.ui.work_order.subschedule

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gets list to show in work order request sending on map.
 */
internal suspend fun SubScheduleFragmentViewModel.getOrderFieldsResponse() =
    withContext(Dispatchers.IO) {
        // The repository result is returned unchecked, so callers must handle both responses and
        // errors.
        repository.getRequest(Constants().getOrderFields(), GetRequest.WORK_ORDER_FILTER)
    }
