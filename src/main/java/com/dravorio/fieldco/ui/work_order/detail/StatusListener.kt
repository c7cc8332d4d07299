/*
 * Reacts to a status picked in ServiceStatusAdapter by launching, in the view model's uiScope, a
 * change to that statusNo and then dialog dismissal.
 */
package com.dravorio.fieldco.ui.work_order.detail

import com.dravorio.fieldco.model.StatusModel
import com.dravorio.fieldco.ui.work_order.subschedule.ServiceStatusAdapter

import kotlinx.coroutines.launch

class StatusListener(private val viewModel: WorkOrderActivityViewModel) : ServiceStatusAdapter.OnStatusItemInteraction {

    override fun filterWorkOrders(statusModel: StatusModel) {
        viewModel.uiScope.launch {
            viewModel.changeStatus(statusModel.statusNo)
            // Cleared only after changeStatus returns.
            viewModel._showStatusDialog.value = null
        }
    }
}
