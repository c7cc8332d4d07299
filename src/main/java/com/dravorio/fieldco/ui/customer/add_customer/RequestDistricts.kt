/*
 * Issues a GET for the given district URL through the repository, tagged for customer districts.
 */
package com.dravorio.fieldco.ui.customer.add_customer

import com.dravorio.fieldco.network.GetRequest

internal suspend fun AddCustomerActivityViewModel.requestDistricts(url: String) =
    repository.getRequest(url,
        GetRequest.CUSTOMER_DISTRICTS
    )
