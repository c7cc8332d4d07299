/*
 * A one-method callback that delivers a SparePartModel to its implementer.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.SparePartModel

interface OnSparePartItemInteraction {
    fun partSelected(sparePartModel: SparePartModel)
}
