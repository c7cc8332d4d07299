/*
 * Returns the repository's raw service-type result for the given URL and leaves its handling to
 * the caller.
 */
package com.dravorio.fieldco.ui.customer.create_work_order

import com.dravorio.fieldco.network.GetRequest

internal suspend fun CreateWorkOrderActivityViewModel.loadServiceTypeResponse(url: String): Any = repository.getRequest(url, GetRequest.SERVICE_TYPES)
