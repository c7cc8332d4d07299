/*
 * Fills _fileList with the work order's files and passes the count to fileCountListener, using
 * WorkOrderFilesTransaction for the locally stored list when offline data exists and the server
 * otherwise, with _isLoading set around either path.
 */
package com.dravorio.fieldco.ui.work_order.note

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.NoteFilesModel
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun NoteActivityViewModel.loadWorkOrderFiles() {
    _isLoading.value = true
    if (offlineHelper.availableOffline(serviceModel) && offlineHelper.availableOffline(serviceModel)) {
        val tRealm = Realm.getDefaultInstance()
        // The transaction runs asynchronously and only schedules the publish on the main thread,
        // so _isLoading can be cleared before the list arrives.
        tRealm.executeTransactionAsync(WorkOrderFilesTransaction(this))
        tRealm.close()

        _isLoading.value = false

    } else {

        when (val response = withContext(Dispatchers.IO) { fetchWorkOrderFiles() }) {
            is Response<*> -> {

                when (response.code()) {
                    200 -> {
                        // The body is copied into a new ArrayList for the LiveData; non-200 codes
                        // and non-Response results set _errorText instead.
                        val workOrderList = ArrayList<NoteFilesModel>(response.body() as List<NoteFilesModel>)

                        _fileList.value = workOrderList
                        fileCountListener?.fileCountChange(workOrderList.size)
                    }

                    else -> _errorText.value = app.getString(R.string.unexpected_error)
                }
            }

            else -> _errorText.value = (response as? String) ?: app.getString(R.string.unexpected_error)
        }

        _isLoading.value = false
    }
}
