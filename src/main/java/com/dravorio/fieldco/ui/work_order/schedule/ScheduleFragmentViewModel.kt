/*
 * Backs a schedule screen that pages between two sub-schedule fragments, sends search text to the
 * visible page, loads defects for a selection dialog, and posts a scanned serial number to a
 * start-or-create endpoint. Network calls run on the IO dispatcher inside uiScope, and their
 * results are written to LiveData on the main thread for the fragment to observe. A repository
 * result that is a Retrofit Response is handled by status code, and any other result is cast to
 * String and shown as error text. The nested Factory supplies the repository when the view model
 * is built.
 */
package com.dravorio.fieldco.ui.work_order.schedule

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.DefectModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.StartOrCreateModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.ui.customer.create_work_order.DefectAdapter
import com.dravorio.fieldco.ui.work_order.subschedule.SubScheduleFragment
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.OnWorkOrderSearchInteraction
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class ScheduleFragmentViewModel(private val repository: NetworkRepository) : ViewModel() {

    private val viewModelJob = Job()
    /**
     * Every coroutine launched here runs on the main dispatcher and is a child of viewModelJob, so
     * cancelling that job in onCleared stops all pending requests before they post to LiveData.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _fragmentList = MutableLiveData<ArrayList<Fragment>>()
    val fragmentList: LiveData<ArrayList<Fragment>>
        get() = _fragmentList

    private val _showDefectSelectionDialog = MutableLiveData<ArrayList<DefectModel>>()
    val showDefectSelectionDialog: LiveData<ArrayList<DefectModel>>
        get() = _showDefectSelectionDialog

    private val _snackbarStringId = MutableLiveData<Int>()
    val snackbarStringId: LiveData<Int>
        get() = _snackbarStringId

    private val _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    /**
     * Holds the last full defect list from searchDefects, and both filtering and selection read
     * from it.
     */
    private var defects = ArrayList<DefectModel>()
    var selectedDefects = ArrayList<DefectModel>()

    private var searchQuery = ""
    private val _showWorkOrderSelectionDialog = MutableLiveData<List<ServiceModel>>()
    val showWorkOrderSelectionDialog: LiveData<List<ServiceModel>>
        get() = _showWorkOrderSelectionDialog

    private val _navigateToWorkOrderDetail = MutableLiveData<ServiceModel>()
    val navigateToWorkOrderDetail: LiveData<ServiceModel>
        get() = _navigateToWorkOrderDetail

    private val _navigateToCreateWorkOrder = MutableLiveData<StartOrCreateModel>()
    val navigateToCreateWorkOrder: LiveData<StartOrCreateModel>
        get() = _navigateToCreateWorkOrder

    private val _openBarcodeScanner = MutableLiveData<Boolean?>()
    val openBarcodeScanner: LiveData<Boolean?>
        get() = _openBarcodeScanner

    var readSerialNo = ""
        private set

    /**
     * Assigned in the init block below. Page 0 searches the type-0 fragment and page 1 the type-2
     * fragment.
     */
    private lateinit var searchListenerDay: OnWorkOrderSearchInteraction
    private lateinit var searchListenerMonth: OnWorkOrderSearchInteraction

    init {
        // The listeners are taken from the same fragment instances placed in fragmentList, so a
        // page index used by the search methods must match the list order.
        val subScheduleFragment = SubScheduleFragment()
        subScheduleFragment.type = 0
        searchListenerDay = subScheduleFragment.searchListener
        val subScheduleFragment2 = SubScheduleFragment()
        subScheduleFragment2.type = 2
        searchListenerMonth = subScheduleFragment2.searchListener
        _fragmentList.value = arrayListOf(
            subScheduleFragment,
            subScheduleFragment2
        )

        uiScope.launch {
            // The FAB is hidden when the stored ats flag is true and shown when it is false or
            // missing.
            _fabVisibility.value = !isATS()
        }
    }

    val defectInteractionListener: DefectAdapter.OnDefectItemInteraction =
        object : DefectAdapter.OnDefectItemInteraction {
            override fun defectSelect(defectModel: DefectModel) {
                // Toggling flips the model in place, then selectedDefects is rebuilt from the full
                // list in its order. For example, with defects [A, B, C], selecting C and then A
                // gives [A, C].
                defectModel.isSelected = !defectModel.isSelected
                selectedDefects = ArrayList(defects.filter {
                    it.isSelected
                })
            }
        }

    fun onWorkOrderQueryTextChange(query: String, currentPageIndex: Int) {
        // Typing only clears the filter when the box becomes empty, and non-empty text is ignored
        // until it is submitted. A page index other than 0 or 1 reaches no listener.
        if (query.isEmpty()) {
            searchQuery = ""
            if (currentPageIndex == 0) {
                searchListenerDay.search("")
            } else if (currentPageIndex == 1) {
                searchListenerMonth.search("")
            }
        }
    }

    fun onWorkOrderQueryTextSubmit(query: String, currentPageIndex: Int) {
        searchQuery = query
        if (currentPageIndex == 0) {
            searchListenerDay.search(query)
        } else if (currentPageIndex == 1) {
            searchListenerMonth.search(query)
        }
    }

    fun searchDefects() = uiScope.launch {
        val url = Constants().getDefects()
        val response = withContext(Dispatchers.IO) {
            repository.getRequest(url, GetRequest.DEFECTS)
        }

        when (response) {
            is Response<*> -> {
                when (response.code()) {
                    200 -> {
                        // A 200 body is cast to a defect list and replaces defects before the
                        // dialog LiveData fires. Any other status code leaves every LiveData
                        // unchanged.
                        val data = response.body() as List<DefectModel>
                        defects = ArrayList(data)
                        _showDefectSelectionDialog.value = defects
                    }
                }
            }
            else -> {
                _errorText.value = response as String
            }
        }
    }

    /**
     * text must not be null. Each name is lowercased before the match, and the text is matched
     * ignoring case.
     */
    fun onDefectTextChanged(text: CharSequence?): ArrayList<DefectModel> {
        // Only names are searched, over the full list rather than the selection. Empty text
        // matches every defect, and "pu" would match "Pump".
        val filteredList = ArrayList<DefectModel>()
        for (defect in defects) {
            if (defect.name.toLowerCase()
                    .contains(text!!, ignoreCase = true)
            ) filteredList.add(defect)
        }
        return filteredList
    }

    fun sendStartOrCreateRequest(serialNo: String, recno: Int? = null) = uiScope.launch {
        // The serial number is stored before the request, so it is set even when the call fails.
        readSerialNo = serialNo
        val response = withContext(Dispatchers.IO) {
            val bodyBuilder = JsonObject()
            bodyBuilder.addProperty("serialNo", serialNo)
            // recno is sent only when a caller passes it, and the default call sends the serial
            // number alone.
            recno?.let {
                bodyBuilder.addProperty("recno", recno)
            }

            repository.postRequest(
                Constants().postStartOrCreate(),
                bodyBuilder,
                PostRequest.START_OR_CREATE
            )
        }

        when (response) {
            is Response<*> -> {
                when (response.code()) {
                    200 -> {
                        val data = response.body() as StartOrCreateModel
                        // The server's action string picks the outcome: a choice dialog for
                        // several work orders, navigation to creation with the whole response, or
                        // navigation to one work order's detail. An unknown action, or a missing
                        // list or work order, changes nothing.
                        data.action?.let {
                            when (it) {
                                "select_work_order" -> {
                                    data.workOrders?.let { workOrders ->
                                        _showWorkOrderSelectionDialog.value = workOrders
                                    }
                                }

                                "create_work_order" -> {
                                    _navigateToCreateWorkOrder.value = data
                                }

                                "navigate_to_detail" -> {
                                    data.workOrder?.let { workOrder ->
                                        _navigateToWorkOrderDetail.value = workOrder
                                    }
                                }
                            }
                        }
                    }
                    // A 404 shows the serial-not-found snackbar, and every other status code shows
                    // the generic error.
                    404 -> _snackbarStringId.value =
                        R.string.product_with_serial_no_not_found
                    else -> _snackbarStringId.value = R.string.unexpected_error
                }
            }
            else -> {
                _errorText.value = response as String
            }
        }
    }

    fun onFABClicked() {
        // Reset right away so the scanner opens only once per click
        _openBarcodeScanner.value = true
        _openBarcodeScanner.value = null
    }

    /**
     * Reads the ConstantModel whose constant field is "ats" from the default Realm and closes that
     * instance before returning. toBoolean gives true only for "true" in any letter case, so
     * "TRUE" returns true and "yes" returns false.
     */
    private suspend fun isATS(): Boolean = withContext(Dispatchers.Main) {
        var result = false
        val realm = Realm.getDefaultInstance()
        val constant = realm.where(ConstantModel::class.java).equalTo("constant", "ats").findFirst()

        if (constant != null) {
            result = constant.value!!.toBoolean()
        }

        realm.close()

        result
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    private val _fabVisibility = MutableLiveData<Boolean>()
    val fabVisibility: LiveData<Boolean>
        get() = _fabVisibility


    class Factory(private val repository: NetworkRepository) :
        ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Only a class assignable from ScheduleFragmentViewModel gets an instance with the
            // repository, and any other class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(ScheduleFragmentViewModel::class.java)) {
                return ScheduleFragmentViewModel(repository) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
