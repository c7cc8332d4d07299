/*
 * A callback whose selected method passes one CustomerProvinceModel to the implementer.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.CustomerProvinceModel

interface OnProvinceSelect {
    fun selected(province: CustomerProvinceModel)
}
