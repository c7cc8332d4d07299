/*
 * Wraps a lambda so the row layout can call onClick with its call.
 */
package com.dravorio.fieldco.ui.work_order.call

import com.dravorio.fieldco.model.CallModel

class CallClickListener(val clickListener: (call: CallModel) -> Unit) {
    fun onClick(call: CallModel) = clickListener(call)
}
