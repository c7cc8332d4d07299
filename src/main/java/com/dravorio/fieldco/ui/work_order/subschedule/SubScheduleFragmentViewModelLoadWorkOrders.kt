/*
 * Loads one page of work orders into the sub-schedule view model, either from the local database
 * when offline mode is on or from the server. With a search query the server is asked for matching
 * orders. Otherwise type 0 asks for today's orders and type 5 for the selected day's, with
 * optional sorting. Each successful page is added to the shared containers, and page 1 starts them
 * afresh. Loading, empty-state and error values are updated, and the page counter is stepped back
 * when a request fails.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.sdfYMD
import com.prolificinteractive.materialcalendarview.CalendarDay

import io.realm.Realm

import java.net.URLEncoder
import java.util.ArrayList
import java.util.Date

import kotlin.collections.toMutableList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Network requests run on Dispatchers.IO through withContext, while every state field is assigned
 * back in the caller's context.
 */
suspend fun SubScheduleFragmentViewModel.loadWorkOrders(selectedDate: CalendarDay?) {
    // Set only when a server result cannot be used; it makes the page number step back at the end.
    var failed = false
    // The first page raises the main loading state and later pages raise the next-page indicator;
    // the same split clears them at the end.
    if (page == 1) {
        _isLoading.value = true
    } else {
        _isLoadingNextPage.value = true }
    if (isOfflineEnabled()) {
        // The offline path sends no request, so failed stays false and page is kept.
        getWorkOrdersFromDB()
    } else {
        var uri = ""
        if (searchQuery != "") {
            // The query is URL-encoded as UTF-8 and combined with the page and status filter; no
            // date or sort is sent in search mode.
            uri = Constants().getWorkOrders() + "?search=" + URLEncoder.encode(searchQuery, "UTF-8") + "&page=$page&status=$showingStatus"
            // The request gives either a Response or another value, which is cast to String and
            // shown as the error text.
            when (val response = withContext(Dispatchers.IO) { workOrdersRequestOne(uri) }) {
                is Response<*> -> {

                    // Any code other than 200 only marks the load as failed and sets no error
                    // text.
                    if (response.code() == 200) {
                        // The body is cast unchecked to a list of ServiceModel and copied.
                        val list = ArrayList(response.body() as List<ServiceModel>)
                        if (list.size > 0) {
                            if (page == 1) {
                                _serviceListContainer = ArrayList()
                            }
                            _serviceListContainer.addAll(list)
                            this@loadWorkOrders._serviceList.value = _serviceListContainer
                            _noJob.value = false
                        } else {
                            // An empty first page clears the list and shows the no-job message; an
                            // empty later page leaves the list as it is, and both mark all items
                            // as showing.
                            if (page == 1) {
                                _serviceListContainer = ArrayList()
                                this@loadWorkOrders._serviceList.value = _serviceListContainer
                                _noJob.value = true
                                _noJobText.value = app.getString(R.string.no_job_for_day)
                            }
                            areAllItemsShowing = true
                        }
                    } else failed = true
                }
                else -> {
                    failed = true
                    _errorText.value = response as String
                }
            }
        } else {
            val today = sdfYMD.format(Date())

            // Types other than 0 and 5 build no URI and send no request, so only the loading flags
            // are reset.
            when (type) {
                0 -> {
                    uri = Constants().getWorkOrders() + "?date=$today&page=$page&status=$showingStatus"
                }
                5 -> {
                    // The month is raised by one and no part is zero-padded, so month 0 and day 7
                    // give "-1-7" after the year.
                    val currentDateString = selectedDate?.let {
                        "${it.year}-${it.month + 1}-${it.day}"
                    } ?: today
                    uri = Constants().getWorkOrders() +
                            "?date=$currentDateString&page=$page&status=$showingStatus"
                }
            }
            if (type == 5 || type == 0) {
                if (selectedSort != null) {
                    // The sort field and direction are added only when a sort is chosen.
                    uri += "&orderFields=${selectedSort!!.value}&order=${selectedSort!!.order}"
                }
                when (val response = withContext(Dispatchers.IO) { workOrdersRequestTwo(uri) }) {
                    is Response<*> -> {
                        if (response.code() == 200) {
                            val list = ArrayList(response.body() as List<ServiceModel>)
                            // the scheduled count covers every page loaded so far
                            if (page == 1) _workOrderList = ArrayList()
                            _workOrderList.addAll(list)
                            if (list.size > 0) {
                                // filteredList starts as a copy of the page, so entries can be
                                // swapped without changing list.
                                filteredList = list.toMutableList()
                                val realm = Realm.getDefaultInstance()
                                //check if service model exists in realm if yes then replace service model from the server with it
                                for (i in list.indices.reversed()) {
                                    val model = list[i] as? ServiceModel
                                    if (model != null) {
                                        // Only entries that the offline helper reports as
                                        // available offline are looked up in the database.
                                        if (offlineHelper.isOfflineEnabled() && model != null && offlineHelper.availableOffline(
                                                model
                                            )
                                        ) {
                                            val modelInDb = offlineHelper.getServiceModel(
                                                model.recno,
                                                realm
                                            )
                                            // Unless the stored copy has status number 6, a
                                            // detached copy of it replaces the server's entry at
                                            // the same index.
                                            if (modelInDb?.serviceStatusNo != 6) {
                                                (filteredList as MutableList<Any?>)[i] = realm.copyFromRealm(modelInDb)
                                            }
                                        }
                                    }
                                }
                                // The Realm instance opened above is closed once every entry has
                                // been checked.
                                realm.close()
                                // On the first page the container is replaced with an empty list
                                // before addHeader receives a copy of filteredList.
                                if (page == 1 && _serviceListContainer.size > 0) {
                                    _serviceListContainer = ArrayList()
                                }
                                addHeader(ArrayList(filteredList))
                                _noJob.value = false
                                // The scheduled label takes its count from
                                // getScheduleWorkOrderCount.
                                _appointmentText.value = app.getString(
                                    R.string.scheduled,
                                    getScheduleWorkOrderCount().toString()
                                )
                            } else if (list.size == 0 && page == 1) {
                                _serviceListContainer = ArrayList()
                                _serviceList.value = _serviceListContainer
                                _noJob.value = true
                                _noJobText.value = app.getString(R.string.no_job_for_day)
                            } else {
                                _noJob.value = false
                                // An empty later page keeps the current list and only marks all
                                // items as showing.
                                areAllItemsShowing = true
                            }
                        } else failed = true
                    }
                    else -> {
                        failed = true
                        _errorText.value = response as String
                    }
                }
            }
        }
    }
    // The indicator raised at the start is cleared even when the load failed.
    if (page == 1) {
        _isLoading.value = false
    } else {
        _isLoadingNextPage.value = false
    }
    // A page that did not load is asked for again on the next scroll.
    if (failed) page--
}
