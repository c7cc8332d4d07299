/*
 * Runs when a model download succeeds. On the main thread it writes the stored model back into the
 * view model's container at its position and publishes the container again.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

import com.dravorio.fieldco.model.ServiceModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Function invoked when model is downloaded successfully
 */
class DownloadActionSuccess(
    private val listener: StatusUpdateListener,
    private val model: ServiceModel,
    private val position: Int
) : (ServiceModel) -> Unit {
    override fun invoke(model: ServiceModel) {
        listener.viewModel.uiScope.launch(Dispatchers.Main) {
            println("servicemodel downloaded")
            // The model given to the constructor is stored here, not the one passed to invoke.
            listener.viewModel._serviceListContainer[position] = this@DownloadActionSuccess.model
            listener.viewModel._serviceList.value = listener.viewModel._serviceListContainer
        }
    }
}
