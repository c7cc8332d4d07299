/*
 * Reports serviceModel.recno to statusUpdateListener; skipped when no listener is set.
 */
package com.dravorio.fieldco.ui.work_order.detail

internal fun WorkOrderActivityViewModel.notifyStatusUpdate() {
    statusUpdateListener?.statusUpdate(serviceModel.recno)
}
