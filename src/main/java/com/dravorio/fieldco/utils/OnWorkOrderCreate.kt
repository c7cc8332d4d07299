/*
 * A callback that reports through a boolean whether a work order was created.
 */
package com.dravorio.fieldco.utils

interface OnWorkOrderCreate {
    fun result(isCreated:Boolean)
}
