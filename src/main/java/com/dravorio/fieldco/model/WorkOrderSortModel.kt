/*
 * Describes one sort option: name, value and order are required, while isSelected stays mutable
 * and defaults to false.
 */
package com.dravorio.fieldco.model

data class WorkOrderSortModel(val name: String, val value: String, val order: String, var isSelected: Boolean? = false)
