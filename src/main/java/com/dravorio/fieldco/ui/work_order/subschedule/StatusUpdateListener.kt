package com.dravorio.fieldco.ui.work_order.subschedule

import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.OnWorkOrderStatusUpdate
import com.dravorio.fieldco.utils.isNetworkAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class StatusUpdateListener(val viewModel: SubScheduleFragmentViewModel) :
    OnWorkOrderStatusUpdate {

    /**
     * Refreshes only work orders that are not downloaded, so a stored offline copy is never
     * overwritten from the network, and only when a network is available.
     */
    override fun statusUpdate(workOrderRecno: Int) {
        // 1. get updated service model from api
        // 2. check if downloaded service model, if it is, don't update from network
        // 3. check network, if is network not available, don't refresh
        // 4. get the index of the work order that is getting updated
        // 5. check to be sure index exists
        // 6. call api to get updated service model
        // 7. replace old model with new model
        // 8. set value

        if (!viewModel.offlineHelper.isDownloaded(workOrderRecno, viewModel.tempRealm) &&
            isNetworkAvailable(viewModel.app)) {

            val index = viewModel.getIndexOfUpdatedWorkOrder(workOrderRecno)

            if (index != -1) {
                // getIndexOfUpdatedWorkOrder returns -1 when not found, and the index must also
                // fit the container, or the later set would throw.
                if (viewModel._serviceListContainer.size > index) {

                    viewModel.uiScope.launch(Dispatchers.IO) {
                        val workOrder = Constants().getWorkOrder(workOrderRecno)

                        val response =
                            viewModel.repository.getRequest(workOrder, GetRequest.WORK_ORDER)

                        // Any result that is not a Response, or any code other than 200, leaves
                        // the old model in place.
                        if (response is Response<*>) {
                            if (response.code() == 200) {
                                val model = response.body() as Any

                                // The container write and the LiveData assignment both run on the
                                // main thread. Setting value there is required.
                                withContext(Dispatchers.Main) {
                                    viewModel._serviceListContainer[index] = model

                                    // The same container is reassigned so observers receive the
                                    // replaced row.
                                    viewModel._serviceList.value = viewModel._serviceListContainer
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun downloadAction(
        model: ServiceModel,
        position: Int,
        download: Boolean
    ) {
        //1. If model is being downloaded, call offlineHelper to download
        //2. If model is being deleted, call offlineHelper to delete
        if (download) {
            // On completion, the row at position is rewritten with the model and the list
            // republished on the main thread, so the row shows its new download state.
            viewModel.offlineHelper.downloadServiceModel(
                viewModel.app,
                model,
                callback = DownloadActionSuccess(this, model, position)
            )
        } else {
            // Same republishing as for a download, run after the removal completes.
            viewModel.offlineHelper.removeServiceModel(
                model.recno,
                viewModel.app
            ) {
                viewModel._serviceListContainer[position] = model
                viewModel._serviceList.value = viewModel._serviceListContainer
            }
        }
    }
}
