/*
 * Backs a work-order schedule screen. It loads orders either by date (today, month, day) or by
 * customer (opened, closed), depending on `type`. Rows are kept in `_serviceListContainer` as a
 * mix of `ServiceModel` items and `ServiceHeaderModel` section headers, and every change is
 * republished through `_serviceList`. Paging state (`page`, `areAllItemsShowing`, `searchQuery`)
 * is reset by refresh, search, sort and status actions and advanced by `onScroll`. All coroutines
 * run on the main-thread `uiScope`. `onCleared` cancels that scope and then closes the Realm that
 * `Factory` opened for this instance.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ServiceHeaderModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.StatusModel
import com.dravorio.fieldco.model.WorkOrderDayContainer
import com.dravorio.fieldco.model.WorkOrderSortModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.OnServiceHistoryClicked
import com.dravorio.fieldco.utils.OnWorkOrderStatusUpdate
import com.dravorio.fieldco.utils.isNetworkAvailable
import com.dravorio.fieldco.utils.sdfYMD
import com.prolificinteractive.materialcalendarview.CalendarDay
import io.realm.Realm
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * `type` holds one of the companion codes and can change after construction, because
 * `onDateChanged` switches it to `TYPE_DAY`. `tempRealm` is closed in `onCleared`, so it must not
 * be shared with anything that outlives this view model.
 */
class SubScheduleFragmentViewModel(application: Application,
                                   internal val repository: NetworkRepository,
                                   internal val offlineHelper: OfflineHelper,
                                   internal var type: Int,
                                   internal val customerNo: String, internal val customerRecno: Int, internal val tempRealm: Realm) : AndroidViewModel(application) {

    /**
     * `TYPE_OPENED` and `TYPE_CLOSED` load by customer and hide the work-order filter; every other
     * code here loads by date.
     */
    companion object {
        const val TYPE_TODAY = 0
        const val TYPE_MONTH = 2
        const val TYPE_OPENED = 3
        const val TYPE_CLOSED = 4
        const val TYPE_DAY = 5
    }

    internal val app: Application = getApplication()

    /**
     * Parent of every coroutine started through `uiScope`; cancelling it in `onCleared` cancels
     * them all at once.
     */
    private val viewModelJob = Job()

    internal val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    internal var _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    internal var _isLoadingNextPage = MutableLiveData<Boolean>()
    val isLoadingNextPage: LiveData<Boolean>
        get() = _isLoadingNextPage

    internal var _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    internal var _snackbarText = MutableLiveData<String>()
    val snackbarText: LiveData<String>
        get() = _snackbarText

    /**
     * Read only by `getScheduleWorkOrderCount`; it is separate from the displayed container, so
     * header rows never appear in it.
     */
    internal var _workOrderList = ArrayList<ServiceModel>()

    /**
     * Refresh and status filtering replace this with a new empty list rather than clearing it,
     * then publish it, so observers receive the emptied list.
     */
    internal var _serviceListContainer = ArrayList<Any>()

    internal var _serviceList = MutableLiveData<ArrayList<Any>>()
    val serviceList: LiveData<ArrayList<Any>>
        get() = _serviceList

    internal var filteredList: List<Any> = ArrayList()

    internal var orderSortList = ArrayList<WorkOrderSortModel>()

    /**
     * Null means no sort is applied.
     */
    internal var selectedSort: WorkOrderSortModel? = null

    /**
     * Starts at 1 and is reset to 1 by every action that restarts the list; only `onScroll`
     * increments it.
     */
    internal var page = 1

    /**
     * While true, `onScroll` requests nothing and returns true.
     */
    internal var areAllItemsShowing = false

    /**
     * An empty string means no search is active; `onScroll` uses this to decide how the next page
     * is loaded.
     */
    internal var searchQuery = ""

    internal var _noJob = MutableLiveData<Boolean>()
    val noJob: LiveData<Boolean>
        get() = _noJob

    internal var _noJobText = MutableLiveData<String>()
    val noJobText: LiveData<String>
        get() = _noJobText

    internal var _appointmentText = MutableLiveData<String>()
    val appointmentText: LiveData<String>
        get() = _appointmentText

    internal var _showStatusFilterDialog = MutableLiveData<ArrayList<StatusModel>>()
    val showStatusFilterDialog: LiveData<ArrayList<StatusModel>>
        get() = _showStatusFilterDialog

    internal var _showOrderFilterDialog = MutableLiveData<ArrayList<WorkOrderSortModel>>()
    val showOrderFilterDialog: LiveData<ArrayList<WorkOrderSortModel>>
        get() = _showOrderFilterDialog

    /**
     * Holds the `statusNo` of the chosen status filter; it starts at 0 before any status is
     * picked.
     */
    internal var showingStatus = 0

    /**
     * A sort is kept only when `isSelected` is exactly true; false or null clears it. Either way
     * paging restarts from page 1 and the dialog LiveData is set back to null.
     */
    val workOrderSortListener = object : WorkOrderSortInteraction {
        override fun selected(workOrderSortModel: WorkOrderSortModel) {
            selectedSort = if (workOrderSortModel.isSelected == true)
                workOrderSortModel
            else
                null

            page = 1
            areAllItemsShowing = false

            getWorkOrders()
            _showOrderFilterDialog.value = null
        }
    }

    internal var _showDialogAfterServiceProviderChanged = MutableLiveData<ServiceModel>()
    val showDialogAfterServiceProviderChanged: LiveData<ServiceModel>
        get() = _showDialogAfterServiceProviderChanged

    private var _isServiceProviderChangeButtonVisible = MutableLiveData<Boolean>()
    val isServiceProviderChangeButtonVisible: LiveData<Boolean>
        get() = _isServiceProviderChangeButtonVisible

    val statusUpdateListener: OnWorkOrderStatusUpdate = StatusUpdateListener(this)

    private var _showingStatusText = MutableLiveData<String>()
    val showingStatusText: LiveData<String>
        get() = _showingStatusText

    private var _dayText = MutableLiveData<String>()
    val dayText: LiveData<String>
        get() = _dayText

    private var _isWorkOrderFilterVisible = MutableLiveData<Boolean>()
    val isWorkOrderFilterVisible: LiveData<Boolean>
        get() = _isWorkOrderFilterVisible

    private var _openBarcodeScanner = MutableLiveData<Boolean>()
    val openBarcodeScanner: LiveData<Boolean>
        get() = _openBarcodeScanner

    private var _dayCount = MutableLiveData<Map<String, Int>>()
    val dayCount: LiveData<Map<String, Int>>
        get() = _dayCount

    private var _navigateToHistory = MutableLiveData<ServiceModel>()
    val navigateToHistory: LiveData<ServiceModel>
        get() = _navigateToHistory

    /**
     * Empties the shown list before reloading, so rows from the previous status never mix with the
     * filtered result.
     */
    val statusListener = object : ServiceStatusAdapter.OnStatusItemInteraction {
        override fun filterWorkOrders(statusModel: StatusModel) {
            _serviceListContainer = ArrayList()
            _serviceList.value = _serviceListContainer
            showingStatus = statusModel.statusNo

            if (type == TYPE_TODAY) {
                getWorkOrders()
            } else {
                getWorkOrders()
            }

            _showingStatusText.value = ""
            _showingStatusText.value = statusModel.statusName
            _showStatusFilterDialog.value = null
        }
    }


    val historyClickListener = object : OnServiceHistoryClicked {

        override fun onClick(serviceModel: ServiceModel) {
            _navigateToHistory.value = serviceModel
        }

    }

    init {
        // Publishes the empty container first, so observers hold a list before any load finishes.
        _serviceList.value = _serviceListContainer

        if (type == TYPE_OPENED || type == TYPE_CLOSED) {
            getCustomerWorkOrders()
            _isWorkOrderFilterVisible.value = false
        } else {
            getWorkOrders()
            _isWorkOrderFilterVisible.value = true
        }

        // Dispatchers.Main posts this block instead of running it inline. The result of the check
        // therefore arrives after the visibility value set at the end of init and replaces it, so
        // it also applies the same type-based rule.
        uiScope.launch {
            _isServiceProviderChangeButtonVisible.value = canChangeServiceProvider() && !(type == TYPE_OPENED || type == TYPE_CLOSED)
        }

        _showingStatusText.value = app.getString(R.string.show_all)

        // Only the today view shows a heading, formatted with the device locale's full date style.
        if (type == TYPE_TODAY) {
            val calendar = Calendar.getInstance()
            val dateFormat = DateFormat.getDateInstance(DateFormat.FULL)
            _dayText.value = dateFormat.format(calendar.time)
        } else {
            _dayText.value = null
        }

        _isServiceProviderChangeButtonVisible.value = !(type == TYPE_OPENED || type == TYPE_CLOSED)
    }

    /**
     * Get work orders by specific date
     */
    private fun getWorkOrders(calendar: CalendarDay? = null): Job {
        return uiScope.launch {
            loadWorkOrders(calendar)
        }
    }

    // get work orders from db
    internal suspend fun getWorkOrdersFromDB() {
        // get all active service models from database and show to the TYPE_TODAY if it exists
        withContext(Dispatchers.Main) {
            // Realm instances are bound to the thread that opened them, which is why the read
            // happens on Main.
            if (type == TYPE_TODAY) {
                val savedServiceModels: ArrayList<ServiceModel>? = OfflineHelper.getAllActiveServiceModels(tempRealm)
                if (savedServiceModels != null) {
                    _serviceListContainer = savedServiceModels as ArrayList<Any>
                    _serviceList.value = _serviceListContainer
                }
            }
        }
    }

    //checks if offline is enabled
    internal suspend fun isOfflineEnabled(): Boolean {
        return withContext(Dispatchers.Main) {
            offlineHelper.isOfflineEnabled() && !isNetworkAvailable(app)
        }
    }

    /**
     * Appends `services` to the container, then inserts section headers. An item due today gets
     * the scheduled or not-scheduled title depending on whether `scheduledDate` is set; an earlier
     * item gets the old-jobs title; a later item keeps an empty title. A null or non-numeric start
     * date throws inside the `try`, so that item just gets no header.
     */
    internal fun addHeader(services: ArrayList<Any>) {
        val headerMap = HashMap<Int, ServiceHeaderModel>()
        _serviceListContainer.addAll(services)
        var indexOffset = 0

        _serviceListContainer.forEachIndexed { index, any ->
            try {
                if (any is ServiceModel) {
                    val today = ServiceHeaderModel("")
                    val dateMs = any.serviceStartAndScheduleDate!!.toLong()

                    when {
                        android.text.format.DateUtils.isToday(dateMs) && !any.scheduledDate.isNullOrEmpty() -> today.title = app.getString(R.string.scheduled_jobs)
                        android.text.format.DateUtils.isToday(dateMs) && any.scheduledDate.isNullOrEmpty() -> today.title = app.getString(R.string.not_scheduled_jobs)
                        System.currentTimeMillis() > dateMs -> today.title = app.getString(R.string.old_jobs)
                    }

                    // A header is recorded only if no equal header is already in the map, so each
                    // distinct header lands at the index of the first item that produced it.
                    if (!headerMap.containsValue(today)) {
                        headerMap[index] = today
                    }
                }
            } catch (e: Exception) {
                println("addHeader exception ${e.message ?: ""}")
            }
        }

        // Indices are applied in ascending order, and each insertion shifts later rows right by
        // one. Example: headers found at 0 and 3 are inserted at 0 and then at 3+1=4, which is
        // just above the item that was at 3.
        headerMap.toSortedMap().forEach { (index, value) ->
            try {
                // A header that is already in the container, for example from an earlier page, is
                // not added again.
                if (!_serviceListContainer.contains(value)) {
                    _serviceListContainer.add(index + indexOffset, value)
                    indexOffset += 1
                }
            } catch (e: Exception) {
                println("addHeader exception ${e.message ?: ""}")
            }
        }

        _serviceList.value = _serviceListContainer
    }

    /**
     * Returns 0 for an empty list.
     */
    internal fun getScheduleWorkOrderCount(): Int {
        var itemToday = 0

        // scheduledDate holds epoch milliseconds; its day is compared with today's date. Null or
        // non-numeric dates are not counted.
        for (i in _workOrderList.indices) {
            val now = sdfYMD.format(Date())
            val scheduled = _workOrderList[i].scheduledDate?.toLongOrNull()

            if (scheduled != null) {
                if (now == sdfYMD.format(Date(scheduled)))
                    itemToday += 1
            }
        }

        return itemToday
    }

    /**
     * Returns the container index, headers included, of the last `ServiceModel` with that `recno`,
     * or -1 if none matches.
     */
    internal fun getIndexOfUpdatedWorkOrder(recno: Int): Int {
        var returnIndex = -1
        _serviceListContainer.forEachIndexed { index, any ->
            if (any is ServiceModel) {
                if (any.recno == recno)
                    returnIndex = index
            }
        }

        return returnIndex
    }


    /**
     * Gets days of work
     */
    private fun getDaysOfWork(calendar: CalendarDay): Job {
        return uiScope.launch {
            _isLoading.value = true

            // The whole month is requested whichever day is given. For example, month 1 (February)
            // of a leap year asks for `year-2-1` through `year-2-29`.
            val month = calendar.month
            val year = calendar.year

            // month is zero-based here, the query string uses one-based months; the whole month is
            // asked for, whichever day of it is given
            val url = "${Constants().getDaysOfWork()}?firstDate=$year-${month + 1}-1&lastDate=$year-${month + 1}-${Calendar.getInstance().apply {
                set(year, month, 1)
            }.getActualMaximum(Calendar.DAY_OF_MONTH)}"

            // The repository returns either a `Response` or a `String` error message. A `Response`
            // other than 200 leaves `dayCount` unchanged and sets no error text.
            val response = repository.getRequest(url, GetRequest.WORK_ORDER_DAY)
            if (response is Response<*>) {
                if (response.code() == 200) {
                    val workOrderDays = response.body() as WorkOrderDayContainer

                    // Keys are the `CalendarDay` strings of dates given as year-month-day. The
                    // month is decremented to match `CalendarDay`'s zero-based months. Two entries
                    // on the same date give a count of 2.
                    val hMap = mutableMapOf<String, Int>()

                    workOrderDays.response.forEach {
                        if (it.date != null && !it.date!!.isNullOrEmpty()) {
                            val date = it.date!!.split("-")
                            val dayContainer = CalendarDay(date[0].toInt(), date[1].toInt() - 1, date[2].toInt())

                            if (hMap.containsKey(dayContainer.toString())) {
                                hMap[dayContainer.toString()] = (hMap[dayContainer.toString()] ?: 0) + 1
                            } else {
                                hMap[dayContainer.toString()] = 1
                            }
                        }
                    }

                    _dayCount.value = hMap
                }
            } else {
                _errorText.value = response as String
            }

            _isLoading.value = false
        }
    }

    /**
     * Get work orders by customer
     */
    private fun getCustomerWorkOrders(): Job {
        return uiScope.launch {
            loadCustomerWorkOrders()
        }
    }

    /**
     * Get work order statuses
     */
    private fun getStatus(): Job {
        return uiScope.launch {
            getStatusBlock()
        }
    }

    /**
     * Get order fields
     */
    private fun getOrderFields(): Job {
        return uiScope.launch {
            getOrderFieldsBlock()
        }
    }

    /**
     * Change service provider by barcode
     */
    fun changeServiceProvider(barcode: String): Job {
        return uiScope.launch {
            loadServiceProviderChange(barcode)
        }
    }

    /**
     * Checks if user can change technician
     */
    private suspend fun canChangeServiceProvider(): Boolean {
        return withContext(Dispatchers.Main) {
            checkServiceProviderChange()
        }
    }

    /**
     * Refresh work orders
     *
     */
    fun onRefresh() {
        page = 1
        areAllItemsShowing = false
        _serviceListContainer = ArrayList()
        _serviceList.value = _serviceListContainer
        if (type == TYPE_TODAY || type == TYPE_MONTH || type == TYPE_DAY)
            getWorkOrders()
        else
            getCustomerWorkOrders()
    }

    /**
     * Get work order statuses
     *
     */
    fun onStatusClicked() {
        page = 1
        areAllItemsShowing = false
        getStatus()
    }

    /**
     * Get order fields
     *
     */
    fun onOrderFilterClicked() {
        // Fetches order fields only when offline mode is off or a network is available.
        if (!offlineHelper.isOfflineEnabled() || isNetworkAvailable(app))
            getOrderFields()
    }

    /**
     * Invoked when page scrolled down
     *
     */
    fun onScroll(calendarDay: CalendarDay? = null): Boolean {
        // Returns true when everything is already shown and nothing is requested, and false after
        // asking for the next page. While a search is active, the next page always comes from
        // `getWorkOrders` without a date, whatever the type.
        return if (!areAllItemsShowing) {
            page += 1
            if (searchQuery == "")
                if (type == TYPE_TODAY || type == TYPE_MONTH || type == TYPE_DAY)
                    getWorkOrders(calendarDay)
                else
                    getCustomerWorkOrders()
            else
                getWorkOrders()
            false
        } else true
    }

    /**
     * Invoked when month changed in calendar page
     */
    fun onMonthChanged(calendarDay: CalendarDay): Job {
        // `getDaysOfWork` launches its own coroutine, so the returned `Job` finishes without
        // waiting for the request.
        return uiScope.launch {
            page = 1
            getDaysOfWork(calendarDay)
        }
    }

    /**
     * Invoked when date changed in calendar page
     */
    fun onDateChanged(calendarDay: CalendarDay): Job {
        return uiScope.launch {
            page = 1
            // Switching to `TYPE_DAY` is kept, so later refreshes and scrolls also load by date.
            type = TYPE_DAY
            getWorkOrders(calendarDay)
        }
    }

    /**
     * Invoked when change service provider button clicked
     *
     */
    fun onChangeServiceProviderButtonClicked() {
        _openBarcodeScanner.value = true
    }

    /**
     * Invoked when search bar text changed
     *
     * @param query search text
     */
    fun onSearch(query: String) {
        // Searching always loads through `getWorkOrders` without a date, including for customer
        // types.
        page = 1
        areAllItemsShowing = false
        searchQuery = query
        getWorkOrders()
    }

    /**
     * Resets the history navigation event
     *
     */
    fun doneNavigatingToHistory() {
        // LiveData redelivers its last value to new observers, so clearing it keeps navigation
        // from repeating.
        _navigateToHistory.value = null
    }

    /**
     * Opens a default Realm for each view model it creates, and that view model closes it in
     * `onCleared`. Requests for any other class throw `IllegalArgumentException`.
     */
    class Factory(private val application: Application,
                  private val repository: NetworkRepository,
                  private val offlineHelper: OfflineHelper,
                  private val type: Int,
                  private val customerNo: String,
                  private val customerRecno: Int)
        : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SubScheduleFragmentViewModel::class.java)) {
                return SubScheduleFragmentViewModel(application, repository, offlineHelper, type, customerNo, customerRecno, Realm.getDefaultInstance()) as T
            }
            throw IllegalArgumentException("")
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling first keeps coroutines in `uiScope` from resuming after the Realm below is
        // closed.
        viewModelJob.cancel()
        // The Realm opened for this view model by the factory lives as long as the view model.
        tempRealm.close()
    }


}
