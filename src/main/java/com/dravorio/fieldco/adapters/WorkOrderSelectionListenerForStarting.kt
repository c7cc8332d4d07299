/*
 * Callback contract that reports which ServiceModel the user selected.
 */
package com.dravorio.fieldco.adapters

import com.dravorio.fieldco.model.ServiceModel

interface WorkOrderSelectionListenerForStarting {
    fun selected(serviceModel: ServiceModel)
}
