/*
 * Fetches the URL through the repository as a GENERIC_REASON request and returns its result
 * unchanged.
 */
package com.dravorio.fieldco.ui.work_order.detail

import com.dravorio.fieldco.network.GetRequest

internal suspend fun WorkOrderActivityViewModel.getIsNoteRequiredResponse(url: String) = repository.getRequest(url, GetRequest.GENERIC_REASON)
