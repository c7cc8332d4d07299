/*
 * A callback whose selected method passes one ProductModelModel to the implementer.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.ProductModelModel

interface OnModelSelect {
    fun selected(model: ProductModelModel)
}
