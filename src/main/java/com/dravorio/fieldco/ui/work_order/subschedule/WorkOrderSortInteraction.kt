/*
 * Callback that receives the sort option tapped in the list.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

import com.dravorio.fieldco.model.WorkOrderSortModel

interface WorkOrderSortInteraction {
    fun selected(workOrderSortModel: WorkOrderSortModel)
}
