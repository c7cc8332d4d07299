/*
 * Runs when a model download fails. On the main thread it clears both download flags on the stored
 * model and publishes the shared container again, so observers of the list see the reset row.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

import com.dravorio.fieldco.model.ServiceModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Function invoked when downloading of the model fails
 */
class DownloadActionFailure(
    private val listener: StatusUpdateListener,
    private val model: ServiceModel,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        listener.viewModel.uiScope.launch(Dispatchers.Main) {
            model.isDownloaded = false
            model.isDownloading = false
            // The reset model is written back at its original position before the list is
            // published.
            listener.viewModel._serviceListContainer[position] = this@DownloadActionFailure.model
            listener.viewModel._serviceList.value = listener.viewModel._serviceListContainer
        }
    }
}
