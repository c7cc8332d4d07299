/*
 * Single-method listener whose onReceive carries no arguments and returns nothing.
 */
package com.dravorio.fieldco.utils

interface LocationsReceived {
    fun onReceive()
}
