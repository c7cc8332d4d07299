/*
 * A callback whose selected method passes one CustomerDistrictModel to the implementer.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.CustomerDistrictModel

interface OnDistrictSelect {
    fun selected(district: CustomerDistrictModel)
}
