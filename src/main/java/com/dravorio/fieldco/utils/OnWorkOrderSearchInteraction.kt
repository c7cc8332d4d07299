/*
 * A callback that passes the search query string to its implementer.
 */
package com.dravorio.fieldco.utils

interface OnWorkOrderSearchInteraction {
    fun search(query:String)
}
