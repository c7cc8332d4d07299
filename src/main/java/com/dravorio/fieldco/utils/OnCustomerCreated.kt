/*
 * A callback that reports a customer-creation outcome as a single boolean.
 */
package com.dravorio.fieldco.utils

interface OnCustomerCreated {
    fun created(result:Boolean)
}
