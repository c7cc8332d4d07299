/*
 * Fetches personnel for the work order form from the repository on the IO dispatcher, optionally
 * filtered by the selected region. It then publishes the list with previously selected people
 * checked again, and any result that is not a Response becomes error text.
 */
package com.dravorio.fieldco.ui.customer.create_work_order

import com.dravorio.fieldco.model.PersonelModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun CreateWorkOrderActivityViewModel.loadPersonnelList() {
    _isLoading.value = true
    var filteredUrl = Constants().getWorkOrderPersonnel()
    if (_selectedRegion.value != null) {
        // The region filter is added as a query string only when a region is chosen; a null region
        // fetches the unfiltered list.
        filteredUrl += "?region=${_selectedRegion.value!!.regionNo}"
    }

    val personnelResponse = withContext(Dispatchers.IO) {
        repository.getRequest(filteredUrl, GetRequest.PERSONNEL)
    }

    _isLoading.value = false

    when (personnelResponse is Response<*>) {
        true -> {
            val response = personnelResponse as Response<List<PersonelModel>>

            when (response.code()) {
                200 -> {
                    _personnelList.value = ArrayList(response.body() as List<PersonelModel>)
                    // Marks each freshly loaded person as checked when its recno matches any entry
                    // in _selectedPersonnelList, so earlier selections still show after a reload;
                    // any status other than 200 leaves the list unchanged.
                    _personnelList.value?.forEach {
                        _selectedPersonnelList.forEach { selectedPersonnel ->
                            if (it.recno == selectedPersonnel.recno)
                                it.isChecked = true
                        }
                    }
                }
            }
        }

        else -> _errorText.value = personnelResponse as String
    }
}
