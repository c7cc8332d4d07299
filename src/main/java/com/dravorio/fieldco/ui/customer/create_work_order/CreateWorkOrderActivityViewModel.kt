/*
 * Holds the state of a screen that builds and sends a work order request. It exposes LiveData for
 * spinners, dialogs, texts and one-shot events, and it takes selection callbacks from the view.
 * The init block sets placeholder texts and preselects the logged user as personnel for categories
 * other than admin, amir and supervisor. It then launches loads of control params, service types,
 * projects and regions on a main-thread scope tied to viewModelJob. Selections are kept in fields,
 * and several texts double as state: getBody compares them with their placeholder strings to
 * decide which keys to send. onCreateWorkOrderButtonClick runs areFieldsValid, then getBody, then
 * posts the result.
 */
package com.dravorio.fieldco.ui.customer.create_work_order

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.DefectModel
import com.dravorio.fieldco.model.LocationModel
import com.dravorio.fieldco.model.PersonelModel
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.model.ProjectModel
import com.dravorio.fieldco.model.RegionModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.ServiceTypeModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.OnPersonnelSelect
import com.dravorio.fieldco.utils.OnWorkOrderCreate
import com.dravorio.fieldco.utils.compressImage
import com.dravorio.fieldco.utils.createImageFile
import com.dravorio.fieldco.utils.sdfTime
import com.dravorio.fieldco.utils.sdfYMD
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * workOrderType decides the source of the location fields in getBody: productModel is read for
 * WITH_PRODUCT and locationModel for WITHOUT_PRODUCT. customerNo and customerRecNo are sent in
 * every body.
 */
class CreateWorkOrderActivityViewModel(
    application: Application,
    internal val repository: NetworkRepository,
    loggedInfo: LoggedInfo,
    internal var createListener: OnWorkOrderCreate? = null,
    internal var productModel: ProductModel? = null,
    private var customerNo: Int,
    private var customerRecNo: Int,
    internal var workOrderType: WorkOrderType,
    private val locationModel: LocationModel?
) : AndroidViewModel(application) {
    /**
     * Used for string resources, for placeholder comparisons and for file directories throughout
     * the class.
     */
    val app = getApplication<Application>()


    /**
     * Parent of every coroutine started through uiScope, so cancelling it in onCleared stops
     * pending loads and posts together.
     */
    private val viewModelJob = Job()
    /**
     * The main dispatcher lets coroutine bodies assign LiveData .value directly, since setValue
     * must run on the main thread.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)


    // region LiveData
    internal var _isLoading = MutableLiveData<Boolean>()
    /**
     * The underscored backing fields are internal rather than private, so other code in the module
     * can post to them while the view sees read-only LiveData.
     */
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private var _showAlert = MutableLiveData<String>()
    val showAlert: LiveData<String>
        get() = _showAlert

    internal var _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    internal var _snackbarText = MutableLiveData<String>()
    val snackbarText: LiveData<String>
        get() = _snackbarText

    internal var _openWorkOrder = MutableLiveData<Boolean>()
    val openWorkOrder: LiveData<Boolean>
        get() = _openWorkOrder

    /**
     * The first entry is a placeholder project with id 0, so the spinner has an item before
     * projects load; getBody leaves the project out when id 0 is chosen.
     */
    internal var projectListContainer = arrayListOf(
        ProjectModel(
            0,
            app.getString(R.string.select_project)
        )
    )
    internal var _projectList = MutableLiveData<ArrayList<ProjectModel>>()
    val projectList: LiveData<ArrayList<ProjectModel>>
        get() = _projectList

    internal var _personnelList = MutableLiveData<ArrayList<PersonelModel>>()
    val personnelList: LiveData<ArrayList<PersonelModel>>
        get() = _personnelList

    /**
     * A plain list, not LiveData. personnelSelectListener rebuilds it, onRegionSelected clears it,
     * and the schedule and work-order-list actions check its size.
     */
    internal var _selectedPersonnelList = ArrayList<PersonelModel>()

    internal var _serviceTypeList = MutableLiveData<ArrayList<ServiceTypeModel>>()
    val serviceTypeList: LiveData<ArrayList<ServiceTypeModel>>
        get() = _serviceTypeList

    internal var _regionList = MutableLiveData<ArrayList<RegionModel>>()
    val regionList: LiveData<ArrayList<RegionModel>>
        get() = _regionList

    internal var _selectedRegion = MutableLiveData<RegionModel>()
    val selectedRegion: LiveData<RegionModel>
        get() = _selectedRegion

    internal var _defectList = MutableLiveData<ArrayList<DefectModel>>()
    val defectList: LiveData<ArrayList<DefectModel>>
        get() = _defectList

    /**
     * Replaced wholesale on each defect toggle, so a reference taken from selectedDefectList
     * earlier does not see later changes.
     */
    private var selectedDefects = ArrayList<DefectModel>()
    val selectedDefectList: ArrayList<DefectModel>
        get() = selectedDefects

    /**
     * personnelText, defectText and scheduleDateTimeText start as placeholder strings; getBody
     * sends personnel and schedule only once their text differs from that placeholder.
     */
    var fileCountText = MutableLiveData<String>()
    var personnelText = MutableLiveData<String>()
    var defectText = MutableLiveData<String>()
    var scheduleDateTimeText = MutableLiveData<String>()
    var descriptionText = MutableLiveData<String>()
    /**
     * Read once at construction and compared against string resources and literals, so later
     * changes to the logged category are not seen here.
     */
    private val category = loggedInfo.getLoggedCategory()
    /**
     * True for the customer resource string or "LOKASYON"; getBody then adds productRegion for
     * product orders.
     */
    val isCategoryCustomer = MutableLiveData<Boolean>()

    /**
     * Cleared only by onServiceTypeSelected, for service type 3 when the packet check reports
     * isServiceRight as true.
     */
    private var _isCreateWorkOrderClickable = MutableLiveData<Boolean>()
    val isCreateWorkOrderClickable: LiveData<Boolean>
        get() = _isCreateWorkOrderClickable

    internal var _isSpinnerProjectListVisible = MutableLiveData<Boolean>()
    val isSpinnerProjectListVisible: LiveData<Boolean>
        get() = _isSpinnerProjectListVisible

    private var _photoAction = MutableLiveData<AddPhotoTypes>()
    val photoAction: LiveData<AddPhotoTypes>
        get() = _photoAction

    // Rebuilds the selected personnel list and its comma separated text from the checked items
    val personnelSelectListener: OnPersonnelSelect = object : OnPersonnelSelect {
        // The argument is not used: the selection is recomputed from every isChecked item in
        // _personnelList. Checked items named A and C give the text "A,C", with no space after the
        // comma.
        override fun selected(personnel: PersonelModel) {
            _selectedPersonnelList = ArrayList()
            _personnelList.value?.forEach { if (it.isChecked) _selectedPersonnelList.add(it) }
            // Putting the placeholder back makes getBody omit the personel key.
            if (_selectedPersonnelList.size == 0) {
                personnelText.value = app.getString(R.string.select_personnel)
            }
            _selectedPersonnelList.forEachIndexed { index, selectedPersonnel ->
                if (index == 0) {
                    personnelText.value = selectedPersonnel.name
                } else {
                    personnelText.value = personnelText.value + "," + selectedPersonnel.name
                }
            }
        }
    }

    // Toggles a defect and rebuilds the selected defects and their text
    val defectInteractionListener: DefectAdapter.OnDefectItemInteraction =
        object : DefectAdapter.OnDefectItemInteraction {
            override fun defectSelect(defectModel: DefectModel) {
                // The flag is stored on the defect object itself, so the selection state lives in
                // the items of defectList and survives until that list is replaced.
                defectModel.isSelected = !defectModel.isSelected
                // A null defect list yields an empty selection, which shows the placeholder. Two
                // selected defects named X and Y give "X, Y".
                selectedDefects = ArrayList(defectList.value?.filter { it.isSelected } ?: emptyList())
                if (selectedDefects.size == 0) {
                    defectText.value = app.getString(R.string.select_defect)
                }
                selectedDefects.forEachIndexed { index, defect ->
                    if (index == 0) {
                        defectText.value = defect.name
                    } else {
                        defectText.value = defectText.value + ", " + defect.name
                    }
                }
            }
        }

    internal var _startUploadService = MutableLiveData<Int>()
    val startUploadService: LiveData<Int>
        get() = _startUploadService

    internal var _navigateBack = MutableLiveData<Boolean>()
    val navigateBack: LiveData<Boolean>
        get() = _navigateBack

    private var _navigateToHome = MutableLiveData<Boolean>()
    val navigateToHome: LiveData<Boolean>
        get() = _navigateToHome

    internal var _dotDays = MutableLiveData<List<CalendarDay>>()
    val dotDays: LiveData<List<CalendarDay>>
        get() = _dotDays

    internal var _showWorkOrderListDialog = MutableLiveData<ArrayList<ServiceModel>>()
    val showWorkOrderListDialog: LiveData<ArrayList<ServiceModel>>
        get() = _showWorkOrderListDialog

    internal var _showDefectSelectionDialog = MutableLiveData<Boolean>()
    val showDefectSelectionDialog: LiveData<Boolean>
        get() = _showDefectSelectionDialog

    private var _showScheduleDateSelectionDialog = MutableLiveData<Boolean>()
    val showScheduleDateSelectionDialog: LiveData<Boolean>
        get() = _showScheduleDateSelectionDialog

    /**
     * getImageUri sets this and onTakePhotoResult reads it, so a camera result must follow a
     * getImageUri call; File(null) would throw NullPointerException.
     */
    private var _currentPhotoPath = MutableLiveData<String>()
    // endregion


    /* region Fields */
    private var _selectedServiceType: ServiceTypeModel? = null
    private var _selectedProject: ProjectModel? = null
    /**
     * Raised once per camera photo. When fileControl is true, areFieldsValid compares it with the
     * summed file counts of the selected defects.
     */
    internal var fileCount = 0
    internal var fileControl = false
    var filePaths = ArrayList<String>()
        private set
    /**
     * When false, onServiceTypeSelected skips the service right check and leaves the button state
     * as it was.
     */
    internal var servicePacketControl = false
    /**
     * Keys are JsonProperties names. Only a Boolean true under isServiceRight blocks creation; any
     * other value, including the string "true", does not.
     */
    internal var servicePacketInfo: HashMap<String, Any>? = null
    /**
     * Each entry reads "date H:M". While the list is empty, onScheduleTimeSelected accepts any
     * time without the today check.
     */
    internal var scheduledTimes = listOf<String>()
    /* endregion */


    init {
        _projectList.value = projectListContainer
        _isSpinnerProjectListVisible.value = true
        fileCountText.value = app.getString(R.string.file_count, fileCount)
        defectText.value = app.getString(R.string.select_defect)
        // For category "ELEMAN" the logged user's full name is shown at once instead of the
        // personnel placeholder.
        personnelText.value = if (category == "ELEMAN") {
            loggedInfo.getLoggedUserfullname()
        } else app.getString(R.string.select_personnel)
        scheduleDateTimeText.value = app.getString(R.string.select_schedule_time)
        isCategoryCustomer.value =
            category == app.getString(R.string.customer) || category == "LOKASYON"
        // Non-manager categories get themselves preselected, so the schedule dialog can open
        // without picking personnel. The !! throws if no full name is stored.
        if (category != app.getString(R.string.admin)
            && category != app.getString(R.string.amir)
            && category != app.getString(R.string.supervisor)
        ) {
            val loggedName = loggedInfo.getLoggedUserfullname()!!
            val loggedRecno = loggedInfo.getLoggedRecno()?.toInt()
            _selectedPersonnelList = arrayListOf(PersonelModel(loggedName, loggedRecno, true))
        }
        _isCreateWorkOrderClickable.value = true
        // Each launch returns at once and its body runs later on the main thread, so these four
        // loads may finish in any order.
        getControlParams()
        fetchServiceTypeList()
        fetchProjectList()
        fetchRegionList()
    }

    private fun getControlParams() = uiScope.launch { loadControlParams() }

    private fun fetchServiceTypeList() = uiScope.launch { loadServiceTypeList() }

    private fun fetchProjectList() = uiScope.launch { loadProjectList() }

    private fun fetchRegionList() = uiScope.launch { loadRegionList() }

    private fun fetchDefectList() = uiScope.launch { loadDefectList() }

    private fun fetchPersonnelList() = uiScope.launch { loadPersonnelList() }

    /**
     * position indexes the loaded service type list; the !! throws if the list has not loaded yet.
     * Types other than 3 leave the clickable flag unchanged.
     */
    fun onServiceTypeSelected(position: Int) {
        _selectedServiceType = _serviceTypeList.value!![position]
        if (_selectedServiceType?.no == 3 && servicePacketControl) {
            if (servicePacketInfo?.get(JsonProperties.isServiceRight.toString()) == true) {
                _isCreateWorkOrderClickable.value = false
                _showAlert.value = app.getString(R.string.no_more_service_right)
            } else {
                _isCreateWorkOrderClickable.value = true
            }
        }
    }

    fun onChecklistProjectSelected(position: Int) {
        // Picking the placeholder at position 0 selects id 0, which getBody leaves out.
        _selectedProject = _projectList.value!![position]
    }

    fun onDefectViewClick() {
        // Defects are fetched again on every click rather than cached.
        fetchDefectList()
    }

    fun onPersonnelViewClick() {
        // Only admin, amir and supervisor load the personnel list; other categories keep their
        // preselected self.
        if (category == app.getString(R.string.admin)
            || category == app.getString(R.string.amir)
            || category == app.getString(R.string.supervisor)
        ) fetchPersonnelList()
    }

    fun onScheduleDateViewClick() {
        if (_selectedPersonnelList.size > 0) {
            // Setting true then null makes a one-shot event. Observers on the main thread see true
            // at once, and an observer that subscribes later gets only null, so it must ignore
            // null.
            _showScheduleDateSelectionDialog.value = true
            _showScheduleDateSelectionDialog.value = null
        } else _snackbarText.value = app.getString(R.string.select_personel_before_time)
    }

    fun onRegionSelected(position: Int) {
        // Only admin and supervisor pick a region, and doing so clears the chosen personnel so
        // they must be chosen again. Other categories get null, which makes getBody omit region.
        if (category == app.getString(R.string.admin) || category == app.getString(R.string.supervisor)) {
            _selectedRegion.value = _regionList.value!![position]
            _selectedPersonnelList = ArrayList()
            personnelText.value = app.getString(R.string.select_personnel)
        } else _selectedRegion.value = null
    }

    fun onFABActionSelected(id: Int) {
        // Any id other than btnFromGallery is treated as the camera button. The value is reset to
        // null as a one-shot event, like the schedule dialog flag.
        if (id == R.id.btnFromGallery) {
            _photoAction.value = AddPhotoTypes.FROM_GALLERY
            _photoAction.value = null
        } else {
            _photoAction.value = AddPhotoTypes.FROM_CAMERA
            _photoAction.value = null
        }
    }

    fun navigateToHome() { _navigateToHome.value = true }

    /**
     * createImageFile must return the File at index 0 and its path at index 1, or the casts throw.
     * The returned content Uri uses the FileProvider authority from resources, and the stored path
     * is the one onTakePhotoResult later compresses.
     */
    fun getImageUri(): Uri {
        val values = ContentValues(1)
        values.put(MediaStore.Images.Media.MIME_TYPE, app.resources.getString(R.string.image_jpg))
        //creating file
        val photoData = createImageFile(app)
        val photoFile = photoData[0] as File
        _currentPhotoPath.value = photoData[1] as String
        return FileProvider.getUriForFile(
            app,
            app.resources.getString(R.string.file_provider_string),
            photoFile
        )
    }

    /**
     * Compresses the photo taken at the stored path into the app's external Pictures directory,
     * then stores the path of the compressed copy, not the original.
     */
    fun onTakePhotoResult() {
        //when user clicks image
        val compressedImage = compressImage(
            File(_currentPhotoPath.value),
            app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).absolutePath.toString(),
            app
        )
        filePaths.add(compressedImage.absolutePath)
        fileCount += 1
        // The shown count uses filePaths.size, while areFieldsValid checks fileCount.
        fileCountText.value = app.getString(R.string.file_count, filePaths.size)
    }

    /**
     * Gallery picks go through pickPhotoResult on uiScope.
     */
    fun onPickPhotoResult(selectedImage: Uri?) = uiScope.launch { pickPhotoResult(selectedImage) }

    fun getDaysOfWork(firstDate: String, lastDate: String) = uiScope.launch {
        loadDaysOfWork(firstDate, lastDate)
    }

    private fun getWorkOrders(url: String) = uiScope.launch { loadWorkOrders(url) }

    fun onShowWorkOrdersButtonClick(selectedDate: CalendarDay) {
        // Works only when exactly one person is selected. A null recno becomes -1 in the URL.
        if (_selectedPersonnelList.size == 1) {
            // One is added to the month and nothing is zero-padded; month 2 and day 7 give "-3-7"
            // after the year.
            val date = "${selectedDate.year}-${selectedDate.month + 1}-${selectedDate.day}"
            getWorkOrders(Constants().getPersonnelWorkOrders(_selectedPersonnelList[0].recno ?: -1) + "?date=$date")
        }
    }

    /**
     * Each scheduledTimes entry must read "date H:M" with a single space. Entries are compared as
     * integers, so "09:05" matches hour 9 and minute 5. Once a clash is found, result stays false
     * for the remaining entries, the time is refused and the text shown before stays. On today's date, only a time after the current hour and minute is
     * accepted. The text built here is unpadded, e.g. "9:5".
     */
    fun onScheduleTimeSelected(selectedDate: String, hour: Int, minute: Int): Boolean {
        // Holds the result of the entry checked last, which is the value returned.
        var success = false
        // Kept so the text shown before can be put back when a clash is found.
        val shownText = scheduleDateTimeText.value
        val time = "$hour:$minute"
        if (scheduledTimes.isNotEmpty()) {
            var result = true
            for (instance in scheduledTimes) {
                // Entries without a space throw IndexOutOfBoundsException, and non-numeric parts
                // make toInt throw NumberFormatException.
                val localDate = instance.split(" ").toTypedArray()[0]
                val localTime = instance.split(" ").toTypedArray()[1].split(":").toTypedArray()
                val localHour = localTime[0].toInt()
                val localMin = localTime[1].toInt()
                if (selectedDate == localDate && hour == localHour && minute == localMin) result =
                    false
                if (result) {
                    val calendar = Calendar.getInstance()
                    // The current time is split on ":", so sdfTime must give hour and minute
                    // separated by a colon.
                    val timeNow = sdfTime.format(calendar.time)
                    val nowHour = timeNow.split(":").toTypedArray()[0].toInt()
                    val nowMin = timeNow.split(":").toTypedArray()[1].toInt()
                    // selectedDate matches today only if it uses the same format as sdfYMD. If it
                    // is now 14:30, then 14:31 is accepted, while 14:30 and 13:59 are refused.
                    if (selectedDate == sdfYMD.format(Date())) {
                        if (hour > nowHour) {
                            scheduleDateTimeText.value = "$selectedDate $time"
                            success = true
                        } else if (hour == nowHour) {
                            if (minute > nowMin) {
                                scheduleDateTimeText.value = "$selectedDate $time"
                                success = true
                            } else {
                                _snackbarText.value = app.getString(R.string.time_is_not_valid)
                            }
                        } else {
                            _snackbarText.value = app.getString(R.string.time_is_not_valid)
                        }
                    } else {
                        scheduleDateTimeText.value = "$selectedDate $time"
                        success = true
                    }
                } else {
                    success = false
                    scheduleDateTimeText.value = shownText
                    _snackbarText.value = app.getString(R.string.there_is_job)
                }
            }
        } else {
            // No scheduled times, so the time is accepted without the today check.
            scheduleDateTimeText.value = "$selectedDate $time"
            success = true
        }
        return success
    }

    fun onCreateWorkOrderButtonClick() {
        // Nothing is posted unless validation passes; validation shows its own snackbar.
        if (areFieldsValid()) {
            val postBody = getBody()
            createWorkOrder(postBody)
        }
    }

    /**
     * Checks run in order (service type, then defects, then files) and only the first failure is
     * shown. For example, defects with fileCount 2 and null add up to 2; with fileControl set and
     * one photo taken, the snackbar reports 1 missing.
     */
    private fun areFieldsValid(): Boolean {
        var createRequest = true
        var defectFileCount = 0
        for (defect in selectedDefects) defectFileCount += defect.fileCount ?: 0
        // Service type number 0 counts as no service type.
        if (_selectedServiceType == null || _selectedServiceType?.no == 0) {
            createRequest = false
            _snackbarText.value = app.getString(R.string.select_service_type)
        } else if (_selectedServiceType?.no != 7 && selectedDefects.size == 0) {
            createRequest = false
            _snackbarText.value = app.getString(R.string.select_defect)
        } else if (fileControl && fileCount < defectFileCount) {
            createRequest = false
            _snackbarText.value = app.getString(R.string.missing_files, defectFileCount - fileCount)
        }
        return createRequest
    }

    private fun getBody(): JsonObject {
        val body = JsonObject()
        // For WITH_PRODUCT the !! throws if no productModel was passed to the constructor.
        if (workOrderType == WorkOrderType.WITH_PRODUCT) {
            body.addProperty(JsonProperties.productModel.toString(), productModel!!.region)
            body.addProperty(
                JsonProperties.locationRecno.toString(),
                productModel!!.locationRecno
            )
            body.addProperty(
                JsonProperties.customerPerNo.toString(),
                productModel!!.customerPerNo
            )
            body.addProperty(
                JsonProperties.productDeviceNo.toString(),
                productModel!!.productDeviceNo
            )
            body.addProperty(JsonProperties.productDevice.toString(), productModel!!.productGroup)
            body.addProperty(JsonProperties.productBrand.toString(), productModel!!.productBrand)
            body.addProperty(
                JsonProperties.productBrandNo.toString(),
                productModel!!.productBrandNo
            )
            body.addProperty(JsonProperties.productModel.toString(), productModel!!.productCode)
            body.addProperty(JsonProperties.productModelName.toString(), productModel!!.productName)
            body.addProperty(JsonProperties.productSerialNo.toString(), productModel!!.productSerial)
            body.addProperty(JsonProperties.deviceParkNo.toString(), productModel!!.productNumber)
            // productRegion is added only for customer-like categories, per isCategoryCustomer.
            if (isCategoryCustomer.value == true) {
                body.addProperty(JsonProperties.productRegion.toString(), productModel!!.region)
            }
        }
        body.addProperty(JsonProperties.requestType.toString(), -1)
        body.addProperty(
            JsonProperties.customerNo.toString(),
            customerNo
        )
        body.addProperty(
            JsonProperties.customerRecno.toString(),
            customerRecNo
        )
        body.addProperty(JsonProperties.serviceType.toString(), _selectedServiceType!!.no)
        // Sent as is; a null description gives a JSON null.
        body.addProperty(JsonProperties.defectDesc.toString(), descriptionText.value)
        // For WITHOUT_PRODUCT, location fields are added only when a locationModel was given.
        if (workOrderType == WorkOrderType.WITHOUT_PRODUCT && locationModel != null) {
            body.addProperty(JsonProperties.locationRecno.toString(), locationModel.recno)
            body.addProperty(JsonProperties.customerPerNo.toString(), locationModel.customerPerNo)
        }
        // Gson serialises every field of each selected DefectModel, including isSelected, into a
        // JSON array; type 7 sends no defects.
        if (_selectedServiceType?.no != 7) {
            val gson = Gson()
            val gsonArr = gson.toJson(selectedDefects)
            val jsonArr = JsonParser().parse(gsonArr).asJsonArray
            body.add(JsonProperties.defects.toString(), jsonArr)
        }
        if (_selectedProject?.id != 0) body.addProperty(
            JsonProperties.project.toString(),
            _selectedProject!!.id
        )
        // The schedule is sent as the text the view shows, for example "2024-5-3 9:5" style with
        // no padding, only once it differs from the placeholder.
        if (scheduleDateTimeText.value != app.getString(R.string.select_schedule_time))
            body.addProperty(
                JsonProperties.scheduleDate.toString(),
                scheduleDateTimeText.value
            )
        // Personnel are sent as the comma-joined display names built by the listener, not as
        // record numbers.
        if (personnelText.value != app.getString(R.string.select_personnel)) {
            body.addProperty(JsonProperties.personel.toString(), personnelText.value)
        }
        // The key is the literal "region", not a JsonProperties constant.
        if (_selectedRegion.value != null) body.addProperty(
            "region",
            _selectedRegion.value!!.regionNo
        )
        return body
    }

    private fun createWorkOrder(body: JsonObject) =
        uiScope.launch { postWorkOrder(body) }

    override fun onCleared() {
        super.onCleared()
        // Cancels viewModelJob and every child launched through uiScope.
        viewModelJob.cancel()
    }

    enum class AddPhotoTypes {
        FROM_CAMERA,
        FROM_GALLERY
    }

    /**
     * Keys are taken from toString(), which returns the constant's name, so renaming a constant
     * changes the JSON key sent to the server.
     */
    enum class JsonProperties {
        productRegion,
        requestType, customerNo, customerRecno, customerPerNo,
        productDeviceNo, productDevice, productBrand, productBrandNo,
        productModel, productModelName, productSerialNo,
        serviceType, deviceParkNo, defectDesc, defects,
        project, scheduleDate, personel, serviceRight,
        isServiceRight, recno, msg, locationRecno
    }

    /**
     * Keeps the constructor arguments so the provider can build the ViewModel.
     */
    class Factory(
        private val application: Application,
        private val repository: NetworkRepository,
        private val loggedInfo: LoggedInfo,
        private var createListener: OnWorkOrderCreate?,
        private var productModel: ProductModel?,
        private var customerNo: Int,
        private var customerRecNo: Int,
        private var workOrderType: WorkOrderType,
        private val locationModel: LocationModel?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CreateWorkOrderActivityViewModel::class.java)) {
                return CreateWorkOrderActivityViewModel(
                    application, repository, loggedInfo, createListener, productModel, customerNo,
                    customerRecNo, workOrderType, locationModel
                ) as T
            }
            // Any other requested class fails with an empty message.
            throw IllegalArgumentException("")
        }
    }
}
