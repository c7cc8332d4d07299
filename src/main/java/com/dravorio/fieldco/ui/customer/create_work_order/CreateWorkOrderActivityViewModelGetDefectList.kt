/*
 * Fetches the defects that match the product's group and brand, or reuses a list already loaded,
 * then signals the defect selection dialog to open. Setting _showDefectSelectionDialog to true and
 * straight back to null makes a one-shot signal.
 */
package com.dravorio.fieldco.ui.customer.create_work_order

import com.dravorio.fieldco.model.DefectModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants
import java.net.URLEncoder
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateWorkOrderActivityViewModel.loadDefectList() {
    if (_defectList.value != null && _defectList.value!!.size > 0) {
        _showDefectSelectionDialog.value = true
        _showDefectSelectionDialog.value = null
        return
    }
    _isLoading.value = true
    val constants = Constants()
    // The device= and brand= keys are always sent. A null or empty value leaves its key blank, and
    // other values are URL-encoded as UTF-8.
    var params = "?device="
    productModel?.productGroup?.let {
        if (it.isNotEmpty())
            params = params.plus(URLEncoder.encode(it, "UTF-8"))
    }
    params = params.plus("&brand=")
    productModel?.productBrand?.let {
        if (it.isNotEmpty())
            params = params.plus(URLEncoder.encode(it, "UTF-8"))
    }
    val result = withContext(Dispatchers.IO) {
        repository.getRequest(constants.getDefects() + params, GetRequest.DEFECTS)
    }
    if (result is Response<*>) {
        // A non-200 response changes nothing except clearing _isLoading.
        if (result.code() == 200) {
            val body = result.body() as List<DefectModel>
            _defectList.value = ArrayList(body)
            _showDefectSelectionDialog.value = true
            _showDefectSelectionDialog.value = null
        }
    } else {
        _errorText.value = result as String
    }
    _isLoading.value = false
}
