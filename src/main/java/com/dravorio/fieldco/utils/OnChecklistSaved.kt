/*
 * A callback that reports through a boolean whether a checklist save succeeded.
 */
package com.dravorio.fieldco.utils

interface OnChecklistSaved {
    fun saved(result: Boolean)
}
