/*
 * Sends a GET for the given URL through the repository, tagged as a personnel request.
 */
package com.dravorio.fieldco.ui.customer.create_work_order

import com.dravorio.fieldco.network.GetRequest

suspend fun CreateWorkOrderActivityViewModel.getPersonnelListResponse(url: String) = repository
        .getRequest(url, GetRequest.PERSONNEL)
