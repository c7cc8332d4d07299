/*
 * Fetches work orders from the given url through the repository on the IO dispatcher. When the
 * reply is 200 with a non-empty body, the list goes out once through _showWorkOrderListDialog.
 */
package com.dravorio.fieldco.ui.customer.create_work_order

import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun CreateWorkOrderActivityViewModel.loadWorkOrders(url: String) {
    _isLoading.value = true
    when (val response = withContext(Dispatchers.IO) {
        repository.getRequest(url, GetRequest.WORK_ORDERS)
    }) {
        is Response<*> -> {
            // A code other than 200, an empty list or a non-Response result only clears the
            // loading flag.
            val code = response.code()
            if (code == 200) {
                val workOrderList = ArrayList(response.body() as List<ServiceModel>)
                if (workOrderList.size > 0) {
                    _showWorkOrderListDialog.value = workOrderList
                    // Resetting to null right after makes the list a one-shot signal, so observers
                    // must ignore null.
                    _showWorkOrderListDialog.value = null
                }
            }
        }
    }

    _isLoading.value = false
}
