/*
 * A one-method callback that passes a GasModel to its implementer.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.GasModel

interface OnGasSelect {
    fun onSelect(selected: GasModel)
}
