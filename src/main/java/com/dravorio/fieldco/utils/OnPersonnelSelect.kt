/*
 * A callback whose selected method hands the implementer one PersonelModel.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.PersonelModel

interface OnPersonnelSelect {
    fun selected(personnel: PersonelModel)
}
