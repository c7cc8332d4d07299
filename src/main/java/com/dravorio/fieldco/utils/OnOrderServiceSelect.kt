/*
 * A one-method callback that passes an OrderServiceModel to its implementer.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.OrderServiceModel

interface OnOrderServiceSelect {
    fun onSelect(selected: OrderServiceModel)
}
