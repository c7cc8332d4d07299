/*
 * Backs a screen where the user picks a reported defect, browses or searches the detected defects
 * that go with it, and attaches one to the service model. The isOfflineMode flag, fixed at
 * construction, splits each load and the add step: offline, data comes from OfflineHelper and
 * Realm and a pick is saved locally; online, data comes from NetworkRepository and a pick is
 * posted. The reported list loads at construction. onItemSelected sets selectedReportedFault and
 * starts the first detected-defect load, which onScroll then pages and onSearchButtonClicked
 * restarts. Results, progress and messages reach the UI only through LiveData.
 */
package com.dravorio.fieldco.ui.work_order.detected_defect.add_detected_defect

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.DefectType
import com.dravorio.fieldco.model.ReportedDefectModel
import com.dravorio.fieldco.model.ReportedDefectModelContainer
import com.dravorio.fieldco.model.ReportedDefectPostResponeModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.OnDetectedDefectSelect
import io.realm.Case
import io.realm.Realm
import io.realm.RealmList
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * tempRealm is opened by Factory for this instance and closed in onCleared, so whoever passes it
 * in must not close it.
 */
class AddDetectedDefectActivityViewModel(
    application: Application,
    private val repository: NetworkRepository,
    private val offlineHelper: OfflineHelper,
    private val serviceModel: ServiceModel,
    private val tempRealm: Realm
) :
    AndroidViewModel(application) {
    private val app = getApplication<Application>()
    /**
     * Parent job of uiScope; cancelling it stops every load or post still running.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private var _isLoading = MutableLiveData<Boolean>()
    private var _snackbarText = MutableLiveData<String>()
    private var _errorText = MutableLiveData<String>()
    private var _reportedDefectList = MutableLiveData<ArrayList<ReportedDefectModel>>()
    /**
     * Backing list for detected defects: online it grows page by page and is replaced on page 1;
     * offline it is replaced on every load. It is published through
     * _reportedDefectListForAddition.
     */
    private var _defectList = arrayListOf<ReportedDefectModel>()
    private var _reportedDefectListForAddition = MutableLiveData<ArrayList<ReportedDefectModel>>()
    private var _navigateToDetails = MutableLiveData<Boolean>()

    /**
     * The UI writes the search term here; getDetectedDefects reads it on each load, and a null or
     * empty value means no filter.
     */
    var searchText = MutableLiveData<String>()

    private var selectedReportedFault: ReportedDefectModel? = null

    /**
     * 1-based page for online detected-defect requests: reset to 1 on a new pick or search, raised
     * by onScroll before loading, and lowered again when a load fails so the next scroll asks for
     * the same page.
     */
    private var page = 1
    /**
     * Recomputed by each successful online load; true once a page comes back empty, which makes
     * onScroll stop requesting.
     */
    private var areAllItemsShowing = false
    /**
     * Read once, so changes to offline availability while the screen is open have no effect here;
     * any result of availableOffline other than true counts as online.
     */
    private var isOfflineMode = (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)==true)

    /**
     * LiveData keeps the latest value, so an observer attached after this load finishes still
     * receives the list.
     */
    init {
        getReportedDefects()
    }

    val isLoading: LiveData<Boolean>
        get() = _isLoading

    val snackbarText: LiveData<String>
        get() = _snackbarText

    val errorText: LiveData<String>
        get() = _errorText

    val reportedDefectList: LiveData<ArrayList<ReportedDefectModel>>
        get() = _reportedDefectList

    val reportedDefectListForAddition: LiveData<ArrayList<ReportedDefectModel>>
        get() = _reportedDefectListForAddition

    val navigateToDetails: LiveData<Boolean>
        get() = _navigateToDetails

    /**
     * Offline, the stored reported defects are published as they are, or an empty list if none.
     * Online, a non-200 response leaves the list unchanged without a message. Any exception shows
     * the error text, and the loading flag is cleared in every case.
     */
    private fun getReportedDefects() = uiScope.launch {
        _isLoading.value = true

        try {
            if (isOfflineMode){
                val reportedDefects=offlineHelper.getDefects(DefectType.REPORTED.toString(),serviceModel.recno,tempRealm)
                _reportedDefectList.value=reportedDefects ?: arrayListOf()

            }else{
                val response =
                    withContext(Dispatchers.IO) {
                        repository.getRequest(
                            Constants().getReportedDefects(
                                serviceModel.recno
                            ),
                            GetRequest.REPORTED_DEFECTS
                        )
                    }

                // The result is checked as a Retrofit Response before its code is read, so any
                // other result is ignored.
                if (response is Response<*> && response.code() == 200) {

                    // Two rows go in front of the server's defects. getDetectedDefects loads
                    // nothing for a row whose no is below -1 and drops the defect filter when no
                    // is -1; that is how these rows are told apart from real defects.
                    val reportedDefectList = arrayListOf<ReportedDefectModel>()
                    reportedDefectList.add(
                        ReportedDefectModel(
                            -2,
                            -2,
                            app.getString(R.string.select_defect),
                            app.getString(R.string.select_defect)
                        )
                    )
                    reportedDefectList.add(
                        ReportedDefectModel(
                            -3,
                            -1,
                            app.getString(R.string.all_defects),
                            app.getString(R.string.all_defects)
                        )
                    )

                    val reportedDefectResponse = response.body() as ReportedDefectModelContainer
                    // Copied into a new list; a null defects field adds no rows.
                    reportedDefectList.addAll(ArrayList(reportedDefectResponse.defects ?: arrayListOf()))
                    _reportedDefectList.value = reportedDefectList
                }
            }
        } catch (e: Exception) {
            _snackbarText.value = app.getString(R.string.unexpected_error)
        }
        _isLoading.value = false
    }

    /**
     * Offline search over stored detected defects for this work order. The like pattern puts * on
     * both sides, so the term matches anywhere in name, ignoring case: "pump" matches "Water Pump
     * Leak". Results are copied out of Realm before the instance closes, because managed objects
     * cannot be read after close.
     */
    private fun searchInDetectedDefects(searchStr: String):ArrayList<ReportedDefectModel>?{
        var realm= Realm.getDefaultInstance()
        var result=realm.where(ReportedDefectModel::class.java).equalTo("defectType",DefectType.DETECTED.toString()).equalTo("workOrderRecno",serviceModel.recno).like("name","*$searchStr*",Case.INSENSITIVE).findAll()

        result ?: run {
            realm.close()
            return null
        }
        var resultList= ArrayList(realm.copyFromRealm(result))
        realm.close()

        return resultList
    }


    /**
     * Expects selectedReportedFault to be set by onItemSelected.
     */
    private fun getDetectedDefects() = uiScope.launch {
        _isLoading.value = true

        try {

            if (isOfflineMode){
                // Offline loads use the selected reported defect only for this check; they return
                // every stored detected defect or every name match, and ignore page.
                if (selectedReportedFault!!.no >= -1) {
                    var detectedDefectList:ArrayList<ReportedDefectModel>?
                    var searchStr= searchText.value

                    //offline search
                    if (searchStr.isNullOrEmpty()){
                        detectedDefectList=offlineHelper.getDefects(DefectType.DETECTED.toString(),serviceModel.recno,tempRealm)
                    }else{
                        detectedDefectList=searchInDetectedDefects(searchStr)
                    }

                    // Offline results replace the current list, since each load returns the
                    // full set.
                    _defectList = arrayListOf()
                    _defectList.addAll(detectedDefectList ?: arrayListOf())
                    _reportedDefectListForAddition.value = _defectList
                }

            }else{
                if (selectedReportedFault!!.no >= -1) {

                    // Example: search "oil leak", page 2 and reported defect 57 give
                    // ?device=<encoded name>&search=oil+leak&page=2&limit=100&defect=57;
                    // URLEncoder turns spaces into +.
                    var getUrl =
                        Constants().getDetectedDefects(serviceModel.recno) + "?device=" + URLEncoder.encode(serviceModel.productDeviceName, "UTF-8")

                    if (!searchText.value.isNullOrEmpty()) {
                        getUrl += "&search=${URLEncoder.encode(searchText.value!!, "UTF-8")}"
                    }

                    getUrl += "&page=$page&limit=100"

                    // -1 is the all-defects row, so no defect filter is sent.
                    if (selectedReportedFault!!.no != -1) {
                        getUrl += "&defect=${selectedReportedFault!!.no}"
                    }

                    val response =
                        withContext(Dispatchers.IO) {
                            repository.getRequest(
                                getUrl,
                                GetRequest.REPORTED_DEFECTS
                            )
                        }

                    if (response is Response<*> && response.code() == 200) {

                        val reportedDefectResponse = response.body() as ReportedDefectModelContainer
                        // Only an empty page ends paging; a short but non-empty page still allows
                        // another scroll.
                        areAllItemsShowing = (reportedDefectResponse.defects?.size ?: 0) <= 0

                        val defectList = ArrayList(reportedDefectResponse.defects ?: arrayListOf())

                        // Later pages append to the same list instance, which is published again
                        // so observers see all the rows.
                        if (page == 1) {
                            _defectList = arrayListOf()
                        }
                        _defectList.addAll(defectList)

                        _reportedDefectListForAddition.value = _defectList
                    }else{
                        // Undoes the increment from onScroll so a retry asks for the same page.
                        page--
                        _snackbarText.value = app.getString(R.string.unexpected_error)
                    }
                }
            }
        } catch (e: Exception) {
            page--
            _snackbarText.value = app.getString(R.string.unexpected_error)
        }
        _isLoading.value = false
    }

    /**
     * Offline version of posting. Inside one transaction it builds a SAVED entry from the chosen
     * defect, links it to this work order and to the selected reported defect's no, and appends it
     * to both defectListToSend and savedDefectList. It then writes the whole service model with
     * copyToRealmOrUpdate.
     */
    private fun saveDefect(defect: ReportedDefectModel){
        val realm= Realm.getDefaultInstance()
        realm.executeTransaction{
            if (serviceModel.defectListToSend ==null){
                serviceModel.defectListToSend =RealmList()
            }

            var newDefect= ReportedDefectModel().apply {
                defectType=DefectType.SAVED.toString()
                name=defect.name
                no=defect.no
                type=defect.type
                recno=(0..10000000000).random().toInt()
                workOrderRecno=serviceModel.recno
                createPrimaryKey()
                selectedReportedDefectNoForDetected=selectedReportedFault!!.no
            }

            serviceModel.defectListToSend!!.add(newDefect)
            serviceModel.savedDefectList!!.add(newDefect)

            it.copyToRealmOrUpdate(serviceModel)

            // Setting true and then null fires a one-off event: active observers get true once,
            // and the reset stops an observer attached later from navigating again.
            _navigateToDetails.value = true
            _navigateToDetails.value = null
        }

        realm.close()
    }

    /**
     * Offline, the defect is saved and success is shown at once. Online, only 201 counts as
     * success; the server's new recno is then written back into the passed defect (0 if absent)
     * and navigation fires the same way as in saveDefect.
     */
    private suspend fun addDefect(defect: ReportedDefectModel){
        _isLoading.value = true
        try {

            if (isOfflineMode){
                saveDefect(defect)
                _snackbarText.value = app.getString(R.string.success)
            }else{
                val postUrl =Constants().postReportedDefects(serviceModel.recno)

                // Sends the defect's no, its name under defectType, and the selected reported
                // defect's no as reportedDefectRecno.
                val requestBody = JsonObject().also {
                    it.addProperty(JsonProperties.defectNo.toString(),defect.no)
                    it.addProperty(JsonProperties.defectType.toString(),defect.name)
                    it.addProperty(JsonProperties.reportedDefectRecno.toString(),selectedReportedFault!!.no)
                }

                val response =
                    withContext(Dispatchers.IO) {
                        repository.postRequest(
                            postUrl,
                            requestBody,
                            PostRequest.REPORTED_DEFECT
                        )
                    }


                // This inner try catches a failed cast of the response body, so the error message
                // shows without reaching the outer handler.
                try {
                    if (response is Response<*> && response.code() == 201) {
                        _snackbarText.value = app.getString(R.string.success)
                        val postResponse = response.body() as ReportedDefectPostResponeModel
                        defect.recno = postResponse.defect?.recno ?: 0
                        _navigateToDetails.value = true
                        _navigateToDetails.value = null
                    } else{
                        _snackbarText.value = app.getString(R.string.unexpected_error)
                        _snackbarText.value = app.getString(R.string.unexpected_error)
                    }
                } catch (ex: Exception) {
                    _snackbarText.value = app.getString(R.string.unexpected_error)
                }

            }
        } catch (e: Exception) {
            _snackbarText.value = app.getString(R.string.unexpected_error)
        }
        _isLoading.value = false
    }

    /**
     * Each pick launches addDefect on uiScope, whose Main dispatcher lets it set LiveData values
     * directly.
     */
    val defectSelectListener = object : OnDetectedDefectSelect {
        override fun onSelect(selected: ReportedDefectModel) {
            uiScope.launch {
                addDefect(selected)
            }
        }
    }

    /**
     * Returns true when nothing more can load (an empty page came back, or no reported defect is
     * picked), and false after starting the next page. Example: once page 3 comes back empty, the
     * next call returns true without a request.
     */
    fun onScroll(): Boolean {
        if (!areAllItemsShowing && selectedReportedFault != null) {
            page++
            getDetectedDefects()
        } else return true
        return false
    }

    /**
     * position indexes the published reported list. Online, positions 0 and 1 are the two rows
     * added in front, so position 0 loads nothing.
     */
    fun onItemSelected(position: Int) {
        selectedReportedFault = _reportedDefectList.value!![position]
        page = 1
        getDetectedDefects()
    }

    /**
     * Clears the shown rows at once, before the request returns, then reloads from page 1 with the
     * current searchText.
     */
    fun onSearchButtonClicked() {
        _defectList = arrayListOf()
        _reportedDefectListForAddition.value = _defectList
        page = 1
        getDetectedDefects()
    }

    /**
     * Cancelling first keeps running coroutines from setting LiveData after the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
        // The Realm opened for this view model by the factory lives as long as the view model.
        tempRealm.close()
    }

    /**
     * Opens a new default Realm for each view model it creates; that view model closes it in
     * onCleared.
     */
    class Factory(
        private val application: Application,
        private val repository: NetworkRepository,
        private val offlineHelper: OfflineHelper,
        private val serviceModel: ServiceModel
    )
        : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AddDetectedDefectActivityViewModel::class.java)) {
                return AddDetectedDefectActivityViewModel(application, repository,offlineHelper,serviceModel,Realm.getDefaultInstance()) as T
            }
            throw IllegalArgumentException("")
        }
    }

    /**
     * toString() gives the constant names as JSON keys, so renaming a constant changes the request
     * the server receives.
     */
    private enum class JsonProperties {
        defects,
        defectNo,
        defectType,
        reportedDefectRecno,
        defect,
        RECNO
    }
}
