/*
 * Result of saving one counter, with an optional minimum value.
 */
package com.dravorio.fieldco.ui.work_order.counter

data class CounterNotSaved(val success: Boolean,
                           val counter: String,
                           val minValue: Double?)
