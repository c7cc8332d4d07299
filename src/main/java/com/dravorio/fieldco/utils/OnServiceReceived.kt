/*
 * A callback with no arguments that only signals an event to its implementer.
 */
package com.dravorio.fieldco.utils

interface OnServiceReceived {
    fun onReceive()
}
