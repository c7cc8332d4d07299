/*
 * A callback whose selected method hands the implementer one DeviceModel.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.DeviceModel

interface OnDeviceSelect {
    fun selected(device: DeviceModel)
}
