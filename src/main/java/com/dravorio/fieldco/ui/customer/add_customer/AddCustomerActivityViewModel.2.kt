package com.dravorio.fieldco.ui.customer.add_customer

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.CustomerCountryModel
import com.dravorio.fieldco.model.CustomerDistrictModel
import com.dravorio.fieldco.model.CustomerNeighborhoodModel
import com.dravorio.fieldco.model.CustomerProvinceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class AddCustomerActivityViewModel(
    private val repository: NetworkRepository,
    private val app: Application
) : ViewModel() {


    private var _isLoading = MutableLiveData(false)

    private var _selectedCountry = MutableLiveData<CustomerCountryModel?>()
    private var _selectedProvince = MutableLiveData<CustomerProvinceModel?>()
    private var _selectedDistrict = MutableLiveData<CustomerDistrictModel?>()
    private var _selectedNeighborhood = MutableLiveData<CustomerNeighborhoodModel?>()



    /**
     * These lists are replaced as a whole on each successful load rather than changed in place.
     */
    private var _provinceList = ArrayList<CustomerProvinceModel>()
    private var _neighborhoodList = ArrayList<CustomerNeighborhoodModel>()

    private var _snackbarString = MutableLiveData<String>()


    fun getProvinces() {
        viewModelScope.launch {

            // Loading is reset to false on every exit path, including the early return below.
            _isLoading.value = true

            if (_selectedCountry.value == null) {
                _snackbarString.value = app.resources.getString(R.string.select_country)

                _isLoading.value = false
                return@launch
            }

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

            // Anything but a Response with code 200 keeps the previous list and shows the generic
            // error.
            if (result is Response<*>) {
                if (result.code() == 200) {
                    @Suppress("UNCHECKED_CAST")
                    _provinceList = ArrayList(result.body() as List<CustomerProvinceModel>)
                    // A new province list makes any earlier district and neighborhood pick stale,
                    // so both are cleared; the selected province is kept.
                    _selectedDistrict.value = null
                    _selectedNeighborhood.value = null
                    // The search screen opens only after the list has been replaced, so it reads
                    // the new data.
                    navigateToSearchProvince()
                } else
                    _snackbarString.value = app.resources.getString(R.string.unexpected_error)
            } else
                _snackbarString.value = app.resources.getString(R.string.unexpected_error)

            _isLoading.value = false
        }
    }

    fun getNeighborhoods() {
        viewModelScope.launch {


            _isLoading.value = true

            // Only the district is checked here; the !! calls below also need a country and
            // province, so those must already be set whenever a district is.
            if (_selectedDistrict.value == null) {
                _snackbarString.value = app.resources.getString(R.string.select_district)

                _isLoading.value = false
                return@launch
            }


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


                    // Opened only after the neighborhood list has been replaced.
                    navigateToSearchNeighborhood()
                } else {
                    _snackbarString.value = app.resources.getString(R.string.unexpected_error)
                }
            } else
                _snackbarString.value = app.resources.getString(R.string.unexpected_error)


            _isLoading.value = false
        }
    }
}
