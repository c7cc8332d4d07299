/*
 * Issues a GET for the email-required URL through the repository, tagged as a generic request.
 */
package com.dravorio.fieldco.ui.customer.add_customer

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants

internal suspend fun AddCustomerActivityViewModel.requestEmailRequired() =
    repository.getRequest(Constants().getIsEmailRequired(), GetRequest.GENERIC)
