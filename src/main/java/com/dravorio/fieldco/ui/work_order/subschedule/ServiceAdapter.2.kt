package com.dravorio.fieldco.ui.work_order.subschedule

/**
 * Each value equals its constant name; the writer and reader of a value must use the same key.
 */
const val  SP_CUSTOMER_NO =  "SP_CUSTOMER_NO"
const val  SP_CUSTOMER_RECNO =  "SP_CUSTOMER_RECNO"
const val   SP_FROM_CUSTOMER_DETAIL ="SP_FROM_CUSTOMER_DETAIL"
const val  SP_WORK_ORDER =  "SP_WORK_ORDER"
