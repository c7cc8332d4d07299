/*
 * Fetches the service types on the IO dispatcher, puts a "select service type" entry at the head
 * of the list and publishes the result to _serviceTypeList. If the call returns something other
 * than a Response, that value is shown through _errorText. The _isLoading flag stays true for the
 * whole call.
 */
package com.dravorio.fieldco.ui.customer.create_work_order

import com.dravorio.fieldco.model.ServiceTypeModel
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun CreateWorkOrderActivityViewModel.loadServiceTypeList() {
    _isLoading.value = true
    var uri = Constants().getServiceTypes()
    // A type query parameter is added only for work orders without a product.
    if (workOrderType == WorkOrderType.WITHOUT_PRODUCT) {
        uri += "?type=without-product"
    }

    when (val response = withContext(Dispatchers.IO) {
        loadServiceTypeResponse(uri)
    }) {
        is Response<*> -> {
            val code = response.code()
            // Any code other than 200 leaves the list unchanged and sets no error text.
            if (code == 200) {
                val list = ArrayList<ServiceTypeModel>()
                // The prompt entry comes first, so a body with 3 types gives a list of 4 with the
                // prompt at index 0.
                list.add(ServiceTypeModel(app.getString(R.string.select_service_type), 0))
                list.addAll(response.body() as List<ServiceTypeModel>)
                _serviceTypeList.value = list
            }
        }
        else -> {
            // Anything other than a response is the error message
            _errorText.value = response as String
        }
    }

    _isLoading.value = false
}
