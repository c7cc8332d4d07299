/*
 * A one-method callback that passes an AdditionalWarrantyModel to its implementer.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.AdditionalWarrantyModel

interface OnAdditionalWarrantySelect {
    fun onSelect(selected: AdditionalWarrantyModel)
}
