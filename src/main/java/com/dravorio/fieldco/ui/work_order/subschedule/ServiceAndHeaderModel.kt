/*
 * Holds an optional service and its optional header together; both start as null.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

import com.dravorio.fieldco.model.ServiceHeaderModel
import com.dravorio.fieldco.model.ServiceModel

data class ServiceAndHeaderModel(
    var service: ServiceModel? = null,
    var header: ServiceHeaderModel? = null
)
