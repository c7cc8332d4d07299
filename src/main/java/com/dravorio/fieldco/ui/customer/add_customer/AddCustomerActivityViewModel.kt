/*
 * Backs a customer-creation form: it loads categories and countries when built, fetches provinces
 * and neighborhoods on request through the NetworkRepository, and exposes results and form state
 * as LiveData. Requests run on the IO dispatcher inside withContext, and their results are written
 * back on the main thread. Location picks cascade from country to province to district to
 * neighborhood, and a successful upper-level fetch clears the lower selections. Navigation is
 * signalled by one-shot Boolean flags that the screen resets with the matching doneNavigating
 * call. createCustomer validates the fields, builds a JSON body and posts it, then signals
 * navigateToBack on HTTP 200; failures become snackbar messages.
 */
package com.dravorio.fieldco.ui.customer.add_customer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.CustomerCategoryModel
import com.dravorio.fieldco.model.CustomerCountryModel
import com.dravorio.fieldco.model.CustomerCountryModelContainer
import com.dravorio.fieldco.model.CustomerDistrictModel
import com.dravorio.fieldco.model.CustomerNeighborhoodModel
import com.dravorio.fieldco.model.CustomerProvinceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.isEmailValid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Built by Factory. The init block starts four loads without waiting for any of them, so their
 * results can arrive in any order.
 */
class AddCustomerActivityViewModel(
    application: Application,
    val repository: NetworkRepository
) : AndroidViewModel(application) {
    /**
     * Parent job of uiScope. It is cancelled in onCleared, so coroutines started by
     * getIsEmailRequired, getIsAddressBlank and getDistricts stop with the view model, while
     * viewModelScope coroutines are cancelled by the framework.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    val app = getApplication<Application>()
    /**
     * Plain lists rather than LiveData. Each successful fetch replaces the whole list, and the
     * search screens read it through the getters after the matching navigate flag fires.
     */
    var _countryList: MutableList<CustomerCountryModel> = arrayListOf()
    var _provinceList = arrayListOf<CustomerProvinceModel>()
    var _districtList = arrayListOf<CustomerDistrictModel>()
    var _neighborhoodList = arrayListOf<CustomerNeighborhoodModel>()

    /**
     * Resolved once at construction. avenueSelection indexes this array by position, so only
     * positions 0 and 1 are valid.
     */
    private val optionsAvenue =
        arrayOf(
            app.resources.getString(R.string.avenue_type_cd),
            app.resources.getString(R.string.avenue_type_boulevard)
        )
    /**
     * blockSelection indexes this array, so only positions 0 to 2 are valid; any other position
     * throws ArrayIndexOutOfBoundsException.
     */
    private val optionsBlock =
        arrayOf(
            app.resources.getString(R.string.block_type_apt),
            app.resources.getString(R.string.block_type_plaza),
            app.resources.getString(R.string.block_type_block)
        )

    /**
     * Null until loaded. Only true makes email mandatory in areFieldsValid and createCustomer, so
     * null counts as optional.
     */
    var _isEmailRequired = MutableLiveData<Boolean>()
    val isEmailRequired: LiveData<Boolean>
        get() = _isEmailRequired

    /**
     * Only false makes a neighborhood and a door number mandatory; null and true both leave them
     * optional.
     */
    var _isAddressBlank = MutableLiveData<Boolean>()
    val isAddressBlank: LiveData<Boolean>
        get() = _isAddressBlank

    /**
     * getCategories always puts a placeholder at index 0, so spinner positions map directly onto
     * this list.
     */
    var _categoryList = MutableLiveData<ArrayList<CustomerCategoryModel>>()
    val categoryList: LiveData<ArrayList<CustomerCategoryModel>>
        get() = _categoryList

    /**
     * Null means no country chosen yet. getProvinces refuses to run while this is null.
     */
    var _selectedCountry = MutableLiveData<CustomerCountryModel>()
    val selectedCountry: LiveData<CustomerCountryModel>
        get() = _selectedCountry

    var _selectedProvince = MutableLiveData<CustomerProvinceModel>()
    val selectedProvince: LiveData<CustomerProvinceModel>
        get() = _selectedProvince

    var _selectedDistrict = MutableLiveData<CustomerDistrictModel>()
    val selectedDistrict: LiveData<CustomerDistrictModel>
        get() = _selectedDistrict

    var _selectedNeighborhood = MutableLiveData<CustomerNeighborhoodModel>()
    val selectedNeighborhood: LiveData<CustomerNeighborhoodModel>
        get() = _selectedNeighborhood

    /**
     * Form inputs written by the screen. Null means a field was never touched, while an empty
     * string means it was cleared, and areFieldsValid treats the two differently.
     */
    var selectedCategory = MutableLiveData<CustomerCategoryModel>()
    var email = MutableLiveData<String>()
    var customerName = MutableLiveData<String>()
    var contactName = MutableLiveData<String>()
    var phoneNumber = MutableLiveData<String>()
    var gsm = MutableLiveData<String>()
    var avenueName = MutableLiveData<String>()
    var selectedAvenue = MutableLiveData<String>()
    var street = MutableLiveData<String>()
    var door = MutableLiveData<String>()
    var site = MutableLiveData<String>()
    var blockName = MutableLiveData<String>()
    var selectedBlock = MutableLiveData<String>()
    var apartment = MutableLiveData<String>()
    var taxNo = MutableLiveData<String>()
    var note = MutableLiveData<String>()

    var _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * setValue notifies observers even when the message is unchanged, so a repeated error shows
     * again.
     */
    var _snackbarString = MutableLiveData<String>()
    val snackbarString: LiveData<String>
        get() = _snackbarString

    private val _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    /**
     * True asks the screen to open the country search. Resetting to null keeps a re-attached
     * observer from acting on it a second time.
     */
    private val _navigateToSearchCountry = MutableLiveData<Boolean>()
    val navigateToSearchCountry: LiveData<Boolean>
        get() = _navigateToSearchCountry

    private val _navigateToSearchProvince = MutableLiveData<Boolean>()
    val navigateToSearchProvince: LiveData<Boolean>
        get() = _navigateToSearchProvince

    private val _navigateToSearchDistrict = MutableLiveData<Boolean>()
    val navigateToSearchDistrict: LiveData<Boolean>
        get() = _navigateToSearchDistrict

    private val _navigateToSearchNeighborhood = MutableLiveData<Boolean>()
    val navigateToSearchNeighborhood: LiveData<Boolean>
        get() = _navigateToSearchNeighborhood

    private val _navigateToBack = MutableLiveData<Boolean>()
    val navigateToBack: LiveData<Boolean>
        get() = _navigateToBack

    /**
     * getCountries(true) preselects a country and does not open the country search, unlike a
     * user-triggered reload.
     */
    init {
        getCategories()
        getIsEmailRequired()
        getIsAddressBlank()
        getCountries(true)
    }

    /**
     * Any result that is not a retrofit Response, or any status other than 200, shows
     * unexpected_error and leaves the current list unchanged.
     */
    fun getCategories() {
        viewModelScope.launch {
            _isLoading.value = true

            val url = Constants().getCategories()
            val response = withContext(Dispatchers.IO) {
                return@withContext repository.getRequest(
                    url,
                    GetRequest.CUSTOMER_CATEGORIES
                )
            }

            if (response is Response<*>) {
                if (response.code() == 200) {
                    // A fresh list takes the placeholder (number 0) at the front. For example, a
                    // server reply [A, B] becomes [placeholder, A, B], so spinner position 2
                    // selects B.
                    val emptyCategory = arrayListOf<CustomerCategoryModel>()
                    emptyCategory.addAll(response.body() as List<CustomerCategoryModel>)
                    emptyCategory.add(
                        0,
                        CustomerCategoryModel(
                            0,
                            app.resources.getString(R.string.select_category)
                        )
                    )
                    _categoryList.value = emptyCategory
                } else {
                    _snackbarString.value = app.resources.getString(R.string.unexpected_error)
                }
            } else {
                _snackbarString.value = app.resources.getString(R.string.unexpected_error)
            }

            _isLoading.value = false
        }
    }

    /**
     * Runs on uiScope rather than viewModelScope, so only viewModelJob cancels it.
     */
    private fun getIsEmailRequired() = uiScope.launch {
        loadEmailRequired()
    }

    private fun getIsAddressBlank() = uiScope.launch {
        loadAddressBlank()
    }

    /**
     * fromInit is true only when called from init. In that case the country is preselected and no
     * navigation happens; otherwise the country search opens once the list has loaded.
     */
    fun getCountries(fromInit: Boolean = false) {
        viewModelScope.launch {
            _isLoading.value = true

            val url = Constants().getCountries()
            val response = withContext(Dispatchers.IO) {
                return@withContext repository.getRequest(
                    url,
                    GetRequest.CUSTOMER_COUNTRIES
                )
            }

            if (response is Response<*>) {
                if (response.code() == 200) {
                    _countryList =
                        (response.body() as CustomerCountryModelContainer).countries?.toMutableList()
                            ?: mutableListOf()

                    // On first load the country with number 212 is preselected
                    if (fromInit) {
                        // Without a country numbered 212 nothing is preselected, and a tap on the
                        // country field opens the list.
                        _selectedCountry.value = _countryList.find { it.no == 212 }
                    }
                    // The lower levels belonged to the previous country list, so they are cleared
                    // on every successful load. The country itself is only replaced when fromInit
                    // is true.
                    _selectedProvince.value = null
                    _selectedDistrict.value = null
                    _selectedNeighborhood.value = null

                    if (!fromInit) {
                        navigateToSearchCountry()
                    }
                } else {
                    _snackbarString.value = app.resources.getString(R.string.unexpected_error)
                }
            } else {
                _snackbarString.value = app.resources.getString(R.string.unexpected_error)
            }

            _isLoading.value = false
        }
    }

    /**
     * Needs a chosen country; without one it shows select_country and resets isLoading before
     * returning. On success it clears district and neighborhood but keeps the current province
     * until a new one is picked.
     */
    fun getProvinces() {
        viewModelScope.launch {

            _isLoading.value = true

            if (_selectedCountry.value == null) {
                _snackbarString.value = app.resources.getString(R.string.select_country)

                _isLoading.value = false
                return@launch
            }

            // This cannot be null here: the check above ran on the main thread with no suspension
            // point in between.
            val provinceUrl =
                Constants().getProvinces(_selectedCountry.value!!.no)

            // The request runs on the IO dispatcher; results are applied back on the main thread
            val result =
                withContext(Dispatchers.IO) {
                    repository.getRequest(
                        provinceUrl,
                        GetRequest.CUSTOMER_PROVINCES
                    )
                }

            if (result is Response<*>) {
                if (result.code() == 200) {
                    @Suppress("UNCHECKED_CAST")
                    _provinceList = ArrayList(result.body() as List<CustomerProvinceModel>)
                    // Districts and neighborhoods depend on the province, so they are cleared
                    // before the new province list is shown.
                    _selectedDistrict.value = null
                    _selectedNeighborhood.value = null
                    navigateToSearchProvince()
                } else
                    _snackbarString.value = app.resources.getString(R.string.unexpected_error)
            } else
                _snackbarString.value = app.resources.getString(R.string.unexpected_error)

            _isLoading.value = false
        }
    }

    /**
     * Runs on uiScope, so it returns the Job and is cancelled through viewModelJob.
     */
    fun getDistricts() = uiScope.launch {
        loadDistricts()
    }

    /**
     * Needs a chosen district, and it shows select_district otherwise. The country and province !!
     * calls rely on both being set whenever a district is.
     */
    fun getNeighborhoods() {
        viewModelScope.launch {


            _isLoading.value = true

            if (_selectedDistrict.value == null) {
                _snackbarString.value = app.resources.getString(R.string.select_district)

                _isLoading.value = false
                return@launch
            }


            // The URL is built from all three upper-level numbers, in country, province, district
            // order.
            val neighborhoodUrl =
                Constants().getNeighborhoods(
                    _selectedCountry.value!!.no,
                    _selectedProvince.value!!.no,
                    _selectedDistrict.value!!.no
                )


            val result =
                withContext(Dispatchers.IO) {
                    repository.getRequest(
                        neighborhoodUrl,
                        GetRequest.CUSTOMER_NEIGHBORHOODS
                    )
                }


            if (result is Response<*>) {
                if (result.code() == 200) {
                    @Suppress("UNCHECKED_CAST")
                    _neighborhoodList = ArrayList(result.body() as List<CustomerNeighborhoodModel>)


                    navigateToSearchNeighborhood()
                } else {
                    _snackbarString.value = app.resources.getString(R.string.unexpected_error)
                }
            } else
                _snackbarString.value = app.resources.getString(R.string.unexpected_error)


            _isLoading.value = false
        }
    }

    /**
     * These getters return the arrays themselves, so the indices in blockSelection and
     * avenueSelection match what the screen displays.
     */
    fun getOptionsAvenue() = optionsAvenue
    fun getOptionsBlock() = optionsBlock

    /**
     * Each getter returns the current list instance. A later fetch assigns a new list to the
     * field, so a reference held earlier keeps the old data.
     */
    fun getCountryList() = _countryList
    fun getProvinceList() = _provinceList
    fun getDistrictList() = _districtList
    fun getNeighborhoodList() = _neighborhoodList

    /**
     * Checks that the required fields of the form are filled in.
     */
    fun areFieldsValid(): Boolean {
        // Every clause must pass. An untouched customer name passes but an empty one fails. Phone
        // and gsm fail only when both are empty strings: phone "" with gsm null passes. With
        // isAddressBlank false, a null neighborhood or an empty door fails. The placeholder
        // category fails by its name.
        if (_selectedCountry.value != null &&
            _selectedProvince.value != null &&
            _selectedDistrict.value != null &&
            (_isAddressBlank.value != false || _selectedNeighborhood.value != null) &&
            (customerName.value == null || customerName.value!!.isNotEmpty()) &&
            selectedCategory.value != null &&
            !((phoneNumber.value != null && phoneNumber.value!!.isEmpty()) && (gsm.value != null && gsm.value!!.isEmpty())) &&
            !(_isEmailRequired.value == true && (email.value != null && email.value!!.isEmpty())) &&
            !(_isAddressBlank.value == false && (door.value != null && door.value!!.isEmpty())) &&
            selectedCategory.value?.name != app.resources.getString(R.string.select_category)
        ) {
            return true
        }
        return false
    }

    /**
     * name, email, country, province, district, neighborhood, pk, avenue, door, apartment and note
     * are always sent, with "" when unset. tel, gsm, contact, street, site, blok and taxNo are
     * added only when non-empty. Keys other than name come from the JsonProperties constant names.
     */
    fun getCreationBody(): JsonObject {
        val body = JsonObject()
        body.addProperty("name", customerName.value ?: "")
        body.addProperty(JsonProperties.category.toString(), selectedCategory.value?.name ?: "")
        if (phoneNumber.value != null && phoneNumber.value!!.isNotEmpty())
            body.addProperty(JsonProperties.tel.toString(), phoneNumber.value ?: "")
        if (gsm.value != null && gsm.value!!.isNotEmpty())
            body.addProperty(JsonProperties.gsm.toString(), gsm.value ?: "")
        body.addProperty(JsonProperties.email.toString(), email.value ?: "")
        if (contactName.value != null && contactName.value!!.isNotEmpty())
            body.addProperty(JsonProperties.contact.toString(), contactName.value ?: "")
        body.addProperty(JsonProperties.country.toString(), _selectedCountry.value?.name ?: "")
        body.addProperty(JsonProperties.province.toString(), _selectedProvince.value?.name ?: "")
        body.addProperty(JsonProperties.district.toString(), _selectedDistrict.value?.name ?: "")
        body.addProperty(JsonProperties.neighborhood.toString(), _selectedNeighborhood.value?.name ?: "")
        // pk carries the neighborhood's pc value, or "" when no neighborhood is chosen.
        body.addProperty(JsonProperties.pk.toString(), _selectedNeighborhood.value?.pc ?: "")
        body.addProperty(
            JsonProperties.avenue.toString(),
            avenueName.value ?: " ${selectedAvenue.value}" // Without an avenue name, the selected avenue type is sent after a space
        )
        if (street.value != null && street.value!!.isNotEmpty())
            body.addProperty(JsonProperties.street.toString(), street.value ?: "")
        body.addProperty(JsonProperties.door.toString(), door.value ?: "")
        if (site.value != null && site.value!!.isNotEmpty())
            body.addProperty(JsonProperties.site.toString(), site.value ?: "")
        if (blockName.value != null && blockName.value!!.isNotEmpty())
            body.addProperty(
                JsonProperties.blok.toString(),
                blockName.value ?: " ${selectedBlock.value}" // Without a block name, the selected block type is sent after a space
            )
        body.addProperty(JsonProperties.apartment.toString(), apartment.value ?: "")
        body.addProperty(JsonProperties.note.toString(), note.value ?: "")
        if (taxNo.value != null && taxNo.value!!.isNotEmpty())
            body.addProperty(JsonProperties.taxNo.toString(), taxNo.value ?: "")
        return body
    }

    /**
     * The order matters. Required fields are checked first, then the email format only when email
     * is required, and only then is the body built and posted.
     */
    fun createCustomer() {
        viewModelScope.launch {
            _isLoading.value = true

            if (!areFieldsValid()) {
                _snackbarString.value = app.resources.getString(R.string.fill_required_fields)
                _isLoading.value = false
                return@launch
            }

            if (_isEmailRequired.value == true) {
                if (!(email.value ?: "").isEmailValid()) {
                    _snackbarString.value = app.resources.getString(R.string.email_is_invalid)
                    _isLoading.value = false
                    return@launch
                }
            }

            val url = Constants().postCustomers()
            // getCreationBody runs inside the IO block and reads the field values at the moment
            // the request is sent.
            val response = withContext(Dispatchers.IO) {
                return@withContext repository.postRequest(
                    url,
                    getCreationBody(),
                    PostRequest.GENERIC
                )
            }

            if (response is Response<*>) {
                // Only status 200 counts as success; any other status, 201 included, shows
                // unexpected_error and keeps the form open.
                if (response.code() == 200) {
                    navigateToBack()
                } else {
                    _snackbarString.value = app.resources.getString(R.string.unexpected_error)
                }
            } else {
                _snackbarString.value = app.resources.getString(R.string.unexpected_error)
            }

            _isLoading.value = false
        }
    }

    /**
     * toString returns the constant name, which getCreationBody uses as the JSON key, so renaming
     * a constant changes the key that is sent.
     */
    enum class JsonProperties {
        countries,
        category,
        tel,
        gsm,
        email,
        contact,
        country,
        province,
        district,
        neighborhood,
        pk,
        avenue,
        street,
        door,
        site,
        blok,
        apartment,
        note,
        isEmailRequired,
        isAddressBlank,
        taxNo
    }

    /**
     * Each navigate/done pair sets a flag to true and then back to null. The screen must call the
     * done method after acting, or the flag stays true.
     */
    fun navigateToSearchCountry() {
        _navigateToSearchCountry.value = true
    }

    fun doneNavigatingToSearchCountry() {
        _navigateToSearchCountry.value = null
    }

    fun navigateToSearchProvince() {
        _navigateToSearchProvince.value = true
    }

    fun doneNavigatingToSearchProvince() {
        _navigateToSearchProvince.value = null
    }

    fun navigateToSearchDistrict() {
        _navigateToSearchDistrict.value = true
    }

    fun doneNavigatingToSearchDistrict() {
        _navigateToSearchDistrict.value = null
    }

    fun navigateToSearchNeighborhood() {
        _navigateToSearchNeighborhood.value = true
    }

    fun doneNavigatingToSearchNeighborhood() {
        _navigateToSearchNeighborhood.value = null
    }

    fun navigateToBack() {
        _navigateToBack.value = true
    }

    fun doneNavigatingToBack() {
        _navigateToBack.value = null
    }

    /**
     * position indexes _categoryList, where 0 is the placeholder that areFieldsValid rejects. If
     * categories have not loaded yet, the selection becomes null.
     */
    fun categorySelection(position: Int = 0, isNothingSelected: Boolean = false) {
        selectedCategory.value = if (isNothingSelected) {
            null
        } else {
            _categoryList.value?.get(position)
        }
    }

    /**
     * A nothing-selected callback stores null, which getCreationBody falls back to only when
     * blockName is null.
     */
    fun blockSelection(position: Int = 0, isNothingSelected: Boolean = false) {
        selectedBlock.value = if (isNothingSelected) {
            null
        } else {
            optionsBlock[position]
        }
    }

    /**
     * As with blocks, the position must fall within optionsAvenue.
     */
    fun avenueSelection(position: Int = 0, isNothingSelected: Boolean = false) {
        selectedAvenue.value = if (isNothingSelected) {
            null
        } else {
            optionsAvenue[position]
        }
    }

    /**
     * Sets only the country; the province, district and neighborhood selections are left as they
     * are.
     */
    fun countrySelection(countryModel: CustomerCountryModel) {
        _selectedCountry.value = countryModel
    }

    fun provinceSelection(provinceModel: CustomerProvinceModel) {
        _selectedProvince.value = provinceModel
    }

    fun districtSelection(districtModel: CustomerDistrictModel) {
        _selectedDistrict.value = districtModel
    }

    fun neighborhoodSelection(neighborhoodModel: CustomerNeighborhoodModel) {
        _selectedNeighborhood.value = neighborhoodModel
    }

    /**
     * Cancels the uiScope coroutines; viewModelScope is cleared by the framework.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Creates only AddCustomerActivityViewModel; any other requested class throws
     * IllegalArgumentException with an empty message.
     */
    class Factory(private val application: Application, private val repository: NetworkRepository) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AddCustomerActivityViewModel::class.java)) {
                return AddCustomerActivityViewModel(application, repository) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
