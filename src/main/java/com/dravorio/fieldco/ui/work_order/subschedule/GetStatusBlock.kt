/*
 * Fetches work order statuses in a language picked from the default locale, puts a "show all"
 * entry first, and publishes the list to open the status filter dialog. A non-Response result
 * becomes error text.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.StatusModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.util.Locale

internal suspend fun SubScheduleFragmentViewModel.getStatusBlock() {
    _isLoading.value = true
    // The locale string must match exactly: fr_FR gives FR, tr_TR gives TR, and fr_CA or any other
    // locale gives EN.
    val language = if (Locale.getDefault().toString() == "fr_FR") "FR" else if (Locale.getDefault()
            .toString() == "tr_TR"
    ) "TR" else "EN"
    when (val response = withContext(Dispatchers.IO) { getStatusResponseBlock(language) }) {
        is Response<*> -> {
            if (response.code() == 200) {
                val factory = ArrayList<StatusModel>()
                val statusModel =
                    StatusModel(app.getString(R.string.show_all), 0, "#000000")
                // The "show all" entry has id 0 and sits at index 0, ahead of the server's
                // statuses.
                factory.add(statusModel)
                factory.addAll((response as Response<List<StatusModel>>).body()!!)
                _showStatusFilterDialog.value = factory // show dialogs
            }
        }
        else -> {
            _errorText.value = response as String
        }
    }
    _isLoading.value = false
}
