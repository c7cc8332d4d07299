/*
 * Wraps a function so a click on a service is forwarded to it.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

import com.dravorio.fieldco.model.ServiceModel

class ServiceClickListener(val clickListener: (serviceModel: ServiceModel) -> Unit) {
    fun onClick(item: ServiceModel) = clickListener(item)
}
