/*
 * Gives a bound reference to the activity's reopenDialog property.
 */
package com.dravorio.fieldco.ui.work_order.detail

internal val WorkOrderActivity.reopenDialogProperty
    get() = ::reopenDialog
