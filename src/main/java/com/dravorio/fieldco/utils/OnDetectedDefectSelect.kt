/*
 * A one-method callback that passes a ReportedDefectModel to its implementer.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.ReportedDefectModel

interface OnDetectedDefectSelect {
    fun onSelect(selected: ReportedDefectModel)
}
