/*
 * Reloads the service model from tempRealm by its recno, then refreshes the UI.
 */
package com.dravorio.fieldco.ui.work_order.detail

fun WorkOrderActivityViewModel.refreshServiceModel(){
    val partialServiceModel = offlineHelper.getServiceModel(serviceModel.recno, tempRealm)
    serviceModel = partialServiceModel!!
    updateUI()
}
