/*
 * Wraps a lambda so an order cell can pass the clicked order to it.
 */
package com.dravorio.fieldco.ui.order

import com.dravorio.fieldco.model.OrderModel

class OrderClickListener(val clickListener: (order: OrderModel) -> Unit){
    fun onClick(order: OrderModel) = clickListener(order)
}
