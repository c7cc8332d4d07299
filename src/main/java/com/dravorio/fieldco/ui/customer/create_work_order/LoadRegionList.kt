/*
 * Loads regions on the IO dispatcher and publishes them to _regionList. A status other than 200
 * shows a generic snackbar message, and any other result becomes error text.
 */
package com.dravorio.fieldco.ui.customer.create_work_order

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.RegionModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun CreateWorkOrderActivityViewModel.loadRegionList() {
    _isLoading.value = true
    val regionResponse = withContext(Dispatchers.IO) {
        repository.getRequest(Constants().getRegions(), GetRequest.REGIONS)
    }
    // A result that is not a Response is used as a message string; if it is not a String, the
    // generic unexpected-error text is shown instead.
    when (regionResponse is Response<*>) {
        true -> {
            val response = regionResponse as Response<List<RegionModel>>
            when (response.code()) {
                200 -> _regionList.value = ArrayList(response.body() as List<RegionModel>)
                else -> _snackbarText.value = app.getString(R.string.unexpected_error)
            }
        }
        else -> _errorText.value =
            (regionResponse as? String) ?: app.getString(R.string.unexpected_error)
    }
    // The loading flag is cleared after either branch has run.
    _isLoading.value = false
}
