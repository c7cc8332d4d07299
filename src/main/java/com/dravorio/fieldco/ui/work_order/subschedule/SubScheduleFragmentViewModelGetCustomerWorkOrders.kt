/*
 * Fetches one page of a customer's open or closed work orders on the IO dispatcher and accumulates
 * the pages into the view model's service list. The page counter builds the query and is
 * decremented on any failure so the same page can be requested again; an empty first page shows a
 * no-job message and an empty later page marks all items shown.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Gets customer work orders
 */
internal suspend fun SubScheduleFragmentViewModel.loadCustomerWorkOrders(){
    // Type 3 selects open orders; any other value selects closed.
    val status = if (type == 3) "open" else "closed"
    val url = Constants().getCustomerWorkOrders(customerNo.toInt()) + "?page=" + page +
            "&status=" + status + "&customerRecno=" + customerRecno

    val response = withContext(Dispatchers.IO) {
        repository.getRequest(url, GetRequest.WORK_ORDERS)
    }

    if (response is Response<*>){
        if (response.code() == 200) {
            val serviceList = ArrayList<Any>(response.body() as List<ServiceModel>)
            if (serviceList.size > 0) {
                // The first page replaces the container and later pages are added to it.
                if (page == 1) _serviceListContainer = serviceList else _serviceListContainer.addAll(serviceList)
                _serviceList.value = _serviceListContainer
                _noJob.value = false
            } else if (serviceList.size == 0 && page == 1){
                // The open-job message appears only when this localized resource equals the status
                // string.
                when(status){
                    app.getString(R.string.f_services_type_open) -> _noJobText.value = app.getString(R.string.no_open_job_for_customer)
                    else -> _noJobText.value = app.getString(R.string.no_closed_job_for_customer)
                }
                _noJob.value = true
            } else {
                _noJob.value = false
                areAllItemsShowing = true
            }
        } else page--
    }else{
        page--
        _errorText.value = response as String
    }
}
