/*
 * Asks the repository for the gas-active flag of the current serviceModel record and returns the
 * untyped result.
 */
package com.dravorio.fieldco.ui.work_order.line_item

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants

suspend fun LineItemActivityViewModel.fetchGasActiveResponse(): Any? =
    repository.getRequest(
        url = Constants().getIsGasActive(serviceModel.recno),
        request = GetRequest.GAS_ACTIVE
    )
