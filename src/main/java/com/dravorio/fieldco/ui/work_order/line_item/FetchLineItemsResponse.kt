/*
 * Asks the repository for the line items of the current serviceModel record and returns the
 * untyped result.
 */
package com.dravorio.fieldco.ui.work_order.line_item

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants

suspend fun LineItemActivityViewModel.fetchLineItemsResponse(): Any? =
    repository.getRequest(
        url = Constants().getLineItems(serviceModel.recno),
        request = GetRequest.LINE_ITEMS
    )
