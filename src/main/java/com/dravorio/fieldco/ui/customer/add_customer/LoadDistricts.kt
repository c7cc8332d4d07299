/*
 * Checks that a province is selected, then fetches that province's districts for the selected
 * country. On success it stores them in _districtList and opens the district search. Any failure
 * shows a snackbar message, and _isLoading covers the whole call, including the early return.
 */
package com.dravorio.fieldco.ui.customer.add_customer

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.CustomerDistrictModel
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun AddCustomerActivityViewModel.loadDistricts() {
    _isLoading.value = true

    // Without a province there is no district URL, so the user is prompted and loading is reset
    // before returning.
    if (_selectedProvince.value == null) {
        _snackbarString.value = app.resources.getString(R.string.select_province)
        _isLoading.value = false
        return
    }

    val response = withContext(Dispatchers.IO) {
        requestDistricts(
            Constants().getDistricts(
                _selectedCountry.value!!.no,
                _selectedProvince.value!!.no
            )
        )
    }

    if (response is Response<*>) {
        if (response.code() == 200) {

            val districtListTemp: List<CustomerDistrictModel> =
                response.body() as List<CustomerDistrictModel>
            // Stores a new ArrayList built from the body rather than the cast list itself.
            _districtList = ArrayList(districtListTemp)

            // Districts from server came

            _selectedNeighborhood.value = null // Clear current selected neighborhood

            // Go searchdistrict
            navigateToSearchDistrict()
        } else {
            _snackbarString.value = app.resources.getString(R.string.unexpected_error)
        }
    } else {
        _snackbarString.value = app.resources.getString(R.string.unexpected_error)
    }

    _isLoading.value = false
}
