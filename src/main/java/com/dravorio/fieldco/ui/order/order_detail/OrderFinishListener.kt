/*
 * Callback whose finished() receives one Int recno.
 */
package com.dravorio.fieldco.ui.order.order_detail

interface OrderFinishListener {
    fun finished(recno: Int)
}
