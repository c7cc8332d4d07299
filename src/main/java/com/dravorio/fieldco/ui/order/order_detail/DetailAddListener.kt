/*
 * Callback whose added() takes no arguments and returns nothing.
 */
package com.dravorio.fieldco.ui.order.order_detail

interface DetailAddListener {
    fun added()
}
