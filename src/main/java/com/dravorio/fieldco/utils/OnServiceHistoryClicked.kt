/*
 * A callback that hands the implementer the ServiceModel whose entry was clicked.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.ServiceModel

interface OnServiceHistoryClicked {
    fun onClick(serviceModel: ServiceModel)
}
