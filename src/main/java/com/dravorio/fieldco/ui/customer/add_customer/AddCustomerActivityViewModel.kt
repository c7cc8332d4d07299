package com.dravorio.fieldco.ui.customer.add_customer

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.CustomerCategoryModel
import com.dravorio.fieldco.model.CustomerCountryModelContainer
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.isEmailValid

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class AddCustomerActivityViewModel(private val app: Application) : BaseViewModel(app = app) {

    fun createCustomer() {
        viewModelScope.launch {
            _isLoading.value = true

            // Each early return clears _isLoading itself, because the final reset below is never
            // reached.
            if (!areFieldsValid()) {
                _snackbarString.value = app.resources.getString(R.string.fill_required_fields)
                _isLoading.value = false
                return@launch
            }

            if (_isEmailRequired.value == true) {
                // A null email is checked as an empty string.
                if (!(getEmail().value ?: "").isEmailValid()) {
                    _snackbarString.value = app.resources.getString(R.string.email_is_invalid)
                    _isLoading.value = false
                    return@launch
                }
            }

            val url = Constants().postCustomers()
            // The request runs on the IO dispatcher, and the LiveData values are set back on the
            // scope's own dispatcher.
            val response = withContext(Dispatchers.IO) {
                return@withContext repository.postRequest(
                    url,
                    getCreationBody(),
                    PostRequest.GENERIC
                )
            }

            // Anything other than a Response object is treated as a failure, and only code 200
            // counts as success; other 2xx codes also show the error.
            if (response is Response<*>) {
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
                    val emptyCategory = mutableListOf<CustomerCategoryModel>()
                    emptyCategory.addAll(response.body() as List<CustomerCategoryModel>)
                    // Index 0 holds a placeholder with id 0, so the first position means no
                    // category chosen. Three categories from the server become a list of four.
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

    fun getCountries(fromInit: Boolean) {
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
                        // On the initial load a country with no == 212 must be in the list;
                        // otherwise this throws and the coroutine ends before _isLoading is reset.
                        _selectedCountry.value = _countryList.find { it.no == 212 }
                            ?: throw NullPointerException()
                    }
                    // These selections are cleared after every successful load, including the
                    // initial one.
                    _selectedProvince.value = null
                    _selectedDistrict.value = null
                    _selectedNeighborhood.value = null

                    // Navigation runs only after _countryList has been replaced, so the search
                    // screen sees the fresh list.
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
}
