package com.dravorio.fieldco.ui.customer.add_customer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.CustomerCategoryModel
import com.dravorio.fieldco.model.CustomerCountryModel
import com.dravorio.fieldco.model.CustomerDistrictModel
import com.dravorio.fieldco.model.CustomerNeighborhoodModel
import com.dravorio.fieldco.model.CustomerProvinceModel
import com.dravorio.fieldco.network.NetworkRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddCustomerActivityViewModel(
    application: Application,
    val repository: NetworkRepository
) : AndroidViewModel(application) {
    /**
     * Every load and the create call run in uiScope on the main thread. Cancelling this job in
     * onCleared stops any work still pending.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    val app = getApplication<Application>()
    val _countryList = arrayListOf<CustomerCountryModel>()
    val _provinceList = arrayListOf<CustomerProvinceModel>()
    val _districtList = arrayListOf<CustomerDistrictModel>()
    val _neighborhoodList = arrayListOf<CustomerNeighborhoodModel>()

    /**
     * These labels are resolved from resources once, at construction. avenueSelection and
     * blockSelection index into these arrays, so the spinner entries must keep the same order.
     */
    private val optionsAvenue =
        arrayOf(
            app.resources.getString(R.string.avenue_type_cd),
            app.resources.getString(R.string.avenue_type_boulevard)
        )
    private val optionsBlock =
        arrayOf(
            app.resources.getString(R.string.block_type_apt),
            app.resources.getString(R.string.block_type_plaza),
            app.resources.getString(R.string.block_type_block)
        )

    var _isEmailRequired = MutableLiveData<Boolean>()
    val isEmailRequired: LiveData<Boolean>
        get() = _isEmailRequired

    var _isAddressBlank = MutableLiveData<Boolean>()
    val isAddressBlank: LiveData<Boolean>
        get() = _isAddressBlank

    var _categoryList = MutableLiveData<ArrayList<CustomerCategoryModel>>()
    val categoryList: LiveData<ArrayList<CustomerCategoryModel>>
        get() = _categoryList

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

    var _snackbarString = MutableLiveData<String>()
    val snackbarString: LiveData<String>
        get() = _snackbarString

    private val _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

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
     * Each call launches its own coroutine, so the lookups proceed independently. Only the country
     * load is told it comes from init.
     */
    init {
        getCategories()
        getIsEmailRequired()
        getIsAddressBlank()
        getCountries(true)
    }

    private fun getCategories() = uiScope.launch {
        loadCategories(this@AddCustomerActivityViewModel)
    }

    private fun getIsEmailRequired() = uiScope.launch {
        loadIsEmailRequired(this@AddCustomerActivityViewModel)
    }

    private fun getIsAddressBlank() = uiScope.launch {
        loadIsAddressBlank(this@AddCustomerActivityViewModel)
    }

    fun getCountries(fromInit: Boolean = false) = uiScope.launch {
        loadCountries(this@AddCustomerActivityViewModel, fromInit)
    }

    fun getProvinces() = uiScope.launch {
        loadProvinces(this@AddCustomerActivityViewModel)
    }

    fun getDistricts() = uiScope.launch {
        loadDistricts(this@AddCustomerActivityViewModel)
    }

    fun getNeighborhoods() = uiScope.launch {
        loadNeighborhoods(this@AddCustomerActivityViewModel)
    }

    fun getOptionsAvenue() = optionsAvenue
    fun getOptionsBlock() = optionsBlock

    /**
     * These return the live backing lists rather than copies, so callers see later reloads and can
     * change them.
     */
    fun getCountryList() = _countryList
    fun getProvinceList() = _provinceList
    fun getDistrictList() = _districtList
    fun getNeighborhoodList() = _neighborhoodList

    /**
     * Checks that the required fields of the form are filled in.
     */
    fun areFieldsValid(): Boolean {
        // Null means the field was never edited and passes, while empty means it was cleared and
        // fails. The phone check fails only when both phone and gsm are cleared. The neighborhood
        // and door checks apply only when _isAddressBlank is exactly false, so they are skipped
        // until that flag has loaded.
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

    fun getCreationBody(): JsonObject {
        val body = JsonObject()
        // "name" is written as a literal because JsonProperties has no entry for it.
        body.addProperty("name", customerName.value ?: "")
        body.addProperty(JsonProperties.category.toString(), selectedCategory.value?.name ?: "")
        // Optional keys such as tel, gsm, contact, street, site, blok and taxNo are left out when
        // null or empty. Email, door, apartment and note are always sent, as "" when unset.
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
        // The pk key carries the neighborhood's pc. It is "" when no neighborhood is selected,
        // which validation allows when the address may be blank.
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

    fun createCustomer() = uiScope.launch {
        sendCreateCustomer(this@AddCustomerActivityViewModel)
    }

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

    fun navigateToSearchCountry() {
        _navigateToSearchCountry.value = true
    }

    fun doneNavigatingToSearchCountry() {
        // Resetting to null rather than false marks the event as handled, so an observer attached
        // again does not navigate twice.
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
     * position indexes _categoryList. When that list has not loaded, the selection becomes null. A
     * position outside the list throws.
     */
    fun categorySelection(position: Int = 0, isNothingSelected: Boolean = false) {
        selectedCategory.value = if (isNothingSelected) {
            null
        } else {
            _categoryList.value?.get(position)
        }
    }

    /**
     * position must be within optionsBlock, or the array access throws.
     */
    fun blockSelection(position: Int = 0, isNothingSelected: Boolean = false) {
        selectedBlock.value = if (isNothingSelected) {
            null
        } else {
            optionsBlock[position]
        }
    }

    /**
     * position must be within optionsAvenue, or the array access throws.
     */
    fun avenueSelection(position: Int = 0, isNothingSelected: Boolean = false) {
        selectedAvenue.value = if (isNothingSelected) {
            null
        } else {
            optionsAvenue[position]
        }
    }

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

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * This factory builds only AddCustomerActivityViewModel and throws for any other requested
     * class.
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
