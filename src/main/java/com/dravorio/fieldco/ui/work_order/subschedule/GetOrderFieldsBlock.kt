/*
 * Fetches the sort options off the main thread, marks as selected any entry that matches the
 * previous sort, and publishes the list to open the sort dialog. If the result is not a Response,
 * it is cast to String and shown as error text. The loading flag is set before the request and
 * cleared after either branch.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

import com.dravorio.fieldco.model.WorkOrderSortResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun SubScheduleFragmentViewModel.getOrderFieldsBlock() {
    _isLoading.value = true
    when (val response = withContext(Dispatchers.IO) {
        this@getOrderFieldsBlock.getOrderFieldsResponse()
    }) {
        is Response<*> -> {
            // A Response with any code other than 200 publishes nothing; only the loading flag is
            // reset.
            if (response.code() == 200) {
                response as Response<WorkOrderSortResponse>
                this.orderSortList = ArrayList(response.body()!!.filters)
                // Carry the previously chosen sort's selection over to the fresh list
                selectedSort?.let { selectedModel ->
                    this.orderSortList.forEach {
                        // An entry matches only when both value and order are equal, so the same
                        // value with a different order stays unmarked.
                        if (it.value == selectedModel.value && it.order == selectedModel.order) {
                            it.isSelected = selectedModel.isSelected
                        }
                    }
                }
                _showOrderFilterDialog.value = this.orderSortList
            }
        }
        else -> {
            _errorText.value = response as String
        }
    }
    _isLoading.value = false
}
