/*
 * A callback whose selected method hands the implementer one BrandModel.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.BrandModel

interface OnBrandSelect {
    fun selected(brand: BrandModel)
}
