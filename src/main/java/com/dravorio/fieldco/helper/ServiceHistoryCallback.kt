/*
 * Accepts a ServiceModel and takes no action when invoked.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.ServiceModel

class ServiceHistoryCallback : (ServiceModel) -> Unit {
    override fun invoke(p1: ServiceModel) {
    }
}
