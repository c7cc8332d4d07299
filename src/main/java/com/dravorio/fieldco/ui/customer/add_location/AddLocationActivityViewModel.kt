/*
 * Backs a form for adding a location to a customer: it holds the form fields as LiveData, loads
 * countries, provinces and districts in cascading order, and posts the new location. Every request
 * runs in a coroutine on the main dispatcher and switches to IO for the repository call, so
 * results are written to LiveData on the main thread. A province list needs a selected country and
 * a district list needs a selected province, and choosing a parent clears its children. Navigation
 * LiveData carries the list to show until the view resets it. Submission checks the required
 * fields, builds a JSON body and, on a 201 response, publishes the returned locations.
 */
package com.dravorio.fieldco.ui.customer.add_location

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.CustomerCountryModel
import com.dravorio.fieldco.model.CustomerCountryModelContainer
import com.dravorio.fieldco.model.CustomerDistrictModel
import com.dravorio.fieldco.model.CustomerProvinceModel
import com.dravorio.fieldco.model.LocationModel
import com.dravorio.fieldco.model.LocationModelContainer
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.ui.customer.location.OnLocationCreated
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.isEmailValid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * customerNo goes into the path of the add URL, while customerRecno goes both into the query
 * string and into the JSON body.
 */
class AddLocationActivityViewModel(
    application: Application,
    private val repository: NetworkRepository,
    private val customerNo: Int,
    private val customerRecno: Int?,
    val onLocationCreated: OnLocationCreated?
) : AndroidViewModel(application) {
    /**
     * Used only to resolve string resources for the label and the messages posted below.
     */
    private val app = getApplication<Application>()

    /**
     * Parent of every coroutine launched in uiScope, so cancelling it in onCleared stops all
     * pending requests at once.
     */
    private val viewModelJob = Job()

    /**
     * The main dispatcher lets the coroutines assign LiveData values directly, since setValue must
     * run on the main thread.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Set to true around the country and province requests and cleared as soon as the response
     * arrives, before it is parsed.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Carries one message for each validation failure, for each non-200 GET and for each non-201
     * POST.
     */
    private val _snackbarString = MutableLiveData<String>()
    val snackbarString: LiveData<String>
        get() = _snackbarString

    /**
     * Only createLocation writes this, and only when the repository result is not a Response.
     */
    private val _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    /**
     * Read at submit time by areFieldValid and getBody; for the required fields, null and empty
     * count alike as missing.
     */
    var locationName = MutableLiveData<String>()
    var contactName = MutableLiveData<String>()
    var contactSurname = MutableLiveData<String>()
    var address = MutableLiveData<String>()
    var gsm = MutableLiveData<String>()
    var phoneNumber = MutableLiveData<String>()
    /**
     * Optional; it is sent under the locationPhone key only when it is non-empty.
     */
    var internalNumer = MutableLiveData<String>()
    var email = MutableLiveData<String>()
    /**
     * Starts as true in init and is sent as enabled, with null sent as false.
     */
    var activeState = MutableLiveData<Boolean>()
    /**
     * Label text only; onActiveStateChange switches it between the enabled and disabled strings.
     */
    var activeStateIndicatorString = MutableLiveData<String>()
    /**
     * Optional; it is sent as an empty string when null.
     */
    var note = MutableLiveData<String>()

    /**
     * Stays null until the first country load preselects a country or the user picks one; nothing
     * in this class sets it back to null.
     */
    private val _selectedCountry = MutableLiveData<CustomerCountryModel>()
    val selectedCountry: LiveData<CustomerCountryModel>
        get() = _selectedCountry

    private val _selectedProvince = MutableLiveData<CustomerProvinceModel>()
    val selectedProvince: LiveData<CustomerProvinceModel>
        get() = _selectedProvince

    private val _selectedDistrict = MutableLiveData<CustomerDistrictModel>()
    val selectedDistrict: LiveData<CustomerDistrictModel>
        get() = _selectedDistrict


    /**
     * A non-null list means the search list should be shown; doneNavigatingToCountrySearch resets
     * it to null so the same list is not handled again.
     */
    private val _navigateToCountrySearch = MutableLiveData<ArrayList<CustomerCountryModel>?>()
    val navigateToCountrySearch: LiveData<ArrayList<CustomerCountryModel>?>
        get() = _navigateToCountrySearch

    private val _navigateToProvinceSearch = MutableLiveData<ArrayList<CustomerProvinceModel>?>()
    val navigateToProvinceSearch: LiveData<ArrayList<CustomerProvinceModel>?>
        get() = _navigateToProvinceSearch

    private val _navigateToDistrictSearch = MutableLiveData<ArrayList<CustomerDistrictModel>?>()
    val navigateToDistrictSearch: LiveData<ArrayList<CustomerDistrictModel>?>
        get() = _navigateToDistrictSearch

    /**
     * Holds the locations from the 201 response of createLocation.
     */
    private val _locationCreated = MutableLiveData<ArrayList<LocationModel>?>()
    val locationCreated: LiveData<ArrayList<LocationModel>?>
        get() = _locationCreated

    /**
     * Fetches countries right away so the first load can preselect a default country before the
     * user taps anything.
     */
    init {
        activeState.value = true
        activeStateIndicatorString.value = app.getString(R.string.enabled)
        getCountries()
    }

    /**
     * Refetches on every tap instead of caching, so the list reflects the server each time.
     */
    fun onCountryClick() {
        getCountries()
    }

    fun onProvinceClick() {
        getProvinces()
    }

    fun onDistrictClick() {
        getDistricts()
    }

    /**
     * Only the label is updated here; the value in activeState is not written by this method.
     */
    fun onActiveStateChange(newState: Boolean) {
        if (newState) {
            activeStateIndicatorString.value = app.getString(R.string.enabled)
        } else {
            activeStateIndicatorString.value = app.getString(R.string.disabled)
        }
    }

    /**
     * The safe cast on the body means an unexpected body type gives an empty list rather than an
     * exception.
     */
    private fun getCountries() = uiScope.launch {
        _isLoading.value = true
        val url = Constants().getCountries()

        val result = withContext(Dispatchers.IO) {
            repository.getRequest(
                url,
                GetRequest.CUSTOMER_COUNTRIES
            )
        }
        _isLoading.value = false

        // Any repository result that is not a Retrofit Response is treated as a failure.
        if (result is Response<*>) {
            // Only 200 counts as success here; every other status gives the same generic message.
            if (result.code() == 200) {
                val countryList =
                    (result.body() as? CustomerCountryModelContainer)?.countries ?: emptyList()

                val arrayList: ArrayList<CustomerCountryModel> = ArrayList(countryList)

                if (_selectedCountry.value == null)
                    // The first load, with no country chosen yet, preselects the country numbered
                    // 212 and opens no list; if that entry is absent, the search list opens so a
                    // country can be chosen. Later calls, with a country already chosen, open the search
                    // list instead.
                    arrayList.find { it.no == 212 }?.let { _selectedCountry.value = it }
                        ?: run { _navigateToCountrySearch.value = arrayList }
                else
                    _navigateToCountrySearch.value = arrayList
            } else {
                _snackbarString.value = app.getString(R.string.unexpected_error)
            }
        } else {
            _snackbarString.value = app.getString(R.string.unexpected_error)
        }
    }

    /**
     * Exits with a prompt when no country is chosen, without setting the loading flag.
     */
    private fun getProvinces() = uiScope.launch {
        if (_selectedCountry.value == null) {
            _snackbarString.value = app.getString(R.string.select_country)
            return@launch
        }

        _isLoading.value = true

        // The non-null assertion holds because the guard above runs in the same coroutine on the
        // main thread, with no suspension in between.
        val url = Constants().getProvinces(_selectedCountry.value!!.no)

        val result = withContext(Dispatchers.IO) {
            repository.getRequest(
                url,
                GetRequest.CUSTOMER_PROVINCES
            )
        }

        _isLoading.value = false

        if (result is Response<*>) {
            if (result.code() == 200) {
                val provinceList =
                    (result.body() as List<CustomerProvinceModel>)

                val arrayList = ArrayList(provinceList)

                _navigateToProvinceSearch.value = arrayList
            } else {
                _snackbarString.value = app.getString(R.string.unexpected_error)
            }
        } else {
            _snackbarString.value = app.getString(R.string.unexpected_error)
        }
    }

    /**
     * Needs a province. A province can only be chosen after a country, and choosing a country
     * clears the province, so the country assertion below depends on that order.
     */
    private fun getDistricts() = uiScope.launch {
        if (_selectedProvince.value == null) {
            _snackbarString.value = app.getString(R.string.select_province)
            return@launch
        }

        val url = Constants().getDistricts(
            _selectedCountry.value!!.no,
            _selectedProvince.value!!.no
        )

        val result = withContext(Dispatchers.IO) {
            repository.getRequest(
                url,
                GetRequest.CUSTOMER_DISTRICTS
            )
        }

        if (result is Response<*>) {
            if (result.code() == 200) {
                val districtList =
                    (result.body() as List<CustomerDistrictModel>)

                val arrayList = ArrayList(districtList)

                _navigateToDistrictSearch.value = arrayList
            } else {
                _snackbarString.value = app.getString(R.string.unexpected_error)
            }
        } else {
            _snackbarString.value = app.getString(R.string.unexpected_error)
        }
    }

    /**
     * Each done method clears its navigation event to null, so an observer sees the list once per
     * load.
     */
    fun doneNavigatingToCountrySearch() {
        _navigateToCountrySearch.value = null
    }

    fun doneNavigatingToProvinceSearch() {
        _navigateToProvinceSearch.value = null
    }

    fun doneNavigatingToDistrictSearch() {
        _navigateToDistrictSearch.value = null
    }

    fun onCountrySelect(countryModel: CustomerCountryModel) {
        _selectedCountry.value = countryModel
        _selectedProvince.value = null //all dependents must be null
        _selectedDistrict.value = null
    }

    /**
     * Clears only the district, because the country it depends on is unchanged.
     */
    fun onProvinceSelect(provinceModel: CustomerProvinceModel) {
        _selectedProvince.value = provinceModel
        _selectedDistrict.value = null
    }

    fun onDistrictSelect(districtModel: CustomerDistrictModel) {
        _selectedDistrict.value = districtModel
    }

    /**
     * Reports only one message per call: first the missing-field message, then the email check.
     * For example, with every field filled but an email of "abc", it posts email_is_invalid and
     * returns false. Internal number and note are not required.
     */
    private fun areFieldValid(): Boolean {
        return if (
            !locationName.value.isNullOrEmpty() &&
            !contactName.value.isNullOrEmpty() &&
            !contactSurname.value.isNullOrEmpty() &&
            _selectedCountry.value != null &&
            _selectedProvince.value != null &&
            _selectedDistrict.value != null &&
            !address.value.isNullOrEmpty() &&
            !gsm.value.isNullOrEmpty() &&
            !phoneNumber.value.isNullOrEmpty() &&
            !email.value.isNullOrEmpty()
        ) {
            if (isEmailValid(email.value ?: "")) {
                true
            } else {
                _snackbarString.value = app.getString(R.string.email_is_invalid)
                false
            }
        } else {
            _snackbarString.value = app.getString(R.string.fill_areas)
            false
        }
    }

    /**
     * Must only run after areFieldValid returns true, because the three selections are read with
     * non-null assertions. The country is sent as its number, while the province and district are
     * sent by name.
     */
    private fun getBody(): JsonObject {
        val jsonObject = JsonObject()

        jsonObject.addProperty(JsonProperties.locationName.toString(), locationName.value ?: "")
        jsonObject.addProperty(
            JsonProperties.contactFirstName.toString(),
            contactName.value ?: ""
        )
        jsonObject.addProperty(
            JsonProperties.contactLastName.toString(),
            contactSurname.value ?: ""
        )
        jsonObject.addProperty(JsonProperties.locationAddress.toString(), address.value ?: "")
        jsonObject.addProperty(JsonProperties.locationGSM.toString(), gsm.value ?: "")
        jsonObject.addProperty(JsonProperties.locationTel.toString(), phoneNumber.value ?: "")
        jsonObject.addProperty(JsonProperties.locationEmail.toString(), email.value ?: "")
        jsonObject.addProperty(JsonProperties.locationNote.toString(), note.value ?: "")
        jsonObject.addProperty(
            JsonProperties.countryRecno.toString(),
            _selectedCountry.value!!.no
        )
        jsonObject.addProperty(JsonProperties.enabled.toString(), activeState.value ?: false)
        jsonObject.addProperty(JsonProperties.province.toString(), _selectedProvince.value!!.name)
        jsonObject.addProperty(JsonProperties.district.toString(), _selectedDistrict.value!!.name)
        // When customerRecno is null, Gson writes a JSON null for this key.
        jsonObject.addProperty(JsonProperties.customerRecno.toString(), customerRecno)
        if (!internalNumer.value.isNullOrEmpty())
            jsonObject.addProperty(JsonProperties.locationPhone.toString(), internalNumer.value ?: "")

        return jsonObject
    }

    /**
     * The constant names are the JSON keys, through toString, so renaming a constant changes the
     * request body that is sent.
     */
    private enum class JsonProperties {
        locationName,
        contactFirstName,
        contactLastName,
        locationPhone, //internal phone number
        locationAddress,
        locationGSM, //gsm
        locationTel, //phone number
        locationEmail,
        locationNote,
        countryRecno,
        enabled,
        province,
        district,
        customerRecno
    }

    /**
     * When validation fails, it posts the message and sends no request.
     */
    fun createLocation() = uiScope.launch {
        if (areFieldValid()) {
            val body = getBody()

            // customerNo forms the path through Constants, and customerRecno is added as a query
            // parameter.
            val url =
                Constants().addLocation(customerNo) + "?customerRecno=$customerRecno"

            val result = withContext(Dispatchers.IO) {
                repository.postRequest(
                    url,
                    body,
                    PostRequest.LOCATION
                )
            }

            if (result is Response<*>) {
                // Success for this POST is 201, unlike the 200 checked by the GET requests.
                if (result.code() == 201) {
                    // A null location list in the response gives an empty list instead of a null
                    // event.
                    val locations =
                        (result.body() as LocationModelContainer).location ?: emptyList()

                    val arrayList = ArrayList(locations)

                    _locationCreated.value = arrayList
                } else {
                    _snackbarString.value = app.getString(R.string.unexpected_error)
                }
            } else {
                // A String result is shown as the error text itself; any other result gets the
                // generic message.
                _errorText.value = (result as? String) ?: app.getString(R.string.unexpected_error)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine started in uiScope, so no LiveData is written after the
        // ViewModel is cleared.
        viewModelJob.cancel()
    }

    /**
     * Passes the constructor arguments through, since the default ViewModelProvider can only build
     * ViewModels with no-argument constructors.
     */
    class Factory(
        private val application: Application,
        private val repository: NetworkRepository,
        private val customerNo: Int,
        private val customerRecno: Int?,
        private val onLocationCreated: OnLocationCreated?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AddLocationActivityViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return AddLocationActivityViewModel(
                    application,
                    repository,
                    customerNo,
                    customerRecno,
                    onLocationCreated
                ) as T
            }
            // Reached for any requested class that this ViewModel cannot be assigned to.
            throw IllegalArgumentException("")
        }
    }
}
