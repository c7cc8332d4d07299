/*
 * Callback through which a spare-part row reports its selected part.
 */
package com.dravorio.fieldco.ui.order.add_order_detail

import com.dravorio.fieldco.model.OrderSparePartModel

interface OrderSparePartCellInteraction {
    fun selected(sparePartModel: OrderSparePartModel)
}
