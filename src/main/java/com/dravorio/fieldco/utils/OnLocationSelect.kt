/*
 * A callback whose selected method hands the implementer one LocationModel.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.LocationModel

interface OnLocationSelect {
    fun selected(model: LocationModel)
}
