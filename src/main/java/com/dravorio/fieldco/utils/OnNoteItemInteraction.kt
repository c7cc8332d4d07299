/*
 * A one-method callback that delivers a chosen PreparedNotesModel to its implementer.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.PreparedNotesModel

interface OnNoteItemInteraction {
    fun noteSelected(preparedNotesModel: PreparedNotesModel)
}
