/*
 * Issues a repository PUT to url with null and PutRequest.GENERIC, returning its result.
 */
package com.dravorio.fieldco.ui.work_order.detail

import com.dravorio.fieldco.network.PutRequest

internal suspend fun WorkOrderActivityViewModel.putStatusRequest(url: String) =
    repository.putRequest(
        url,
        null,
        PutRequest.GENERIC
    )
