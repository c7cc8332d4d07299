/*
 * A callback whose selected method hands the implementer one CustomerNeighborhoodModel.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.CustomerNeighborhoodModel

interface OnNeighborhoodSelect {
    fun selected(neighborhood: CustomerNeighborhoodModel)
}
