/*
 * A callback whose selected method passes one CustomerCountryModel to the implementer.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.CustomerCountryModel

interface OnCountrySelect {
    fun selected(country: CustomerCountryModel)
}
