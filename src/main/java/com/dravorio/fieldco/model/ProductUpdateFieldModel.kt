/*
 * Pairs a field's label, key, type and starting value with a value the user can change.
 */
package com.dravorio.fieldco.model

data class ProductUpdateFieldModel(
    val label: String,
    val field: String,
    val type: String,
    val value: String?,
    var enteredValue: String?
) {
    /**
     * This overwrites whatever enteredValue was passed to the constructor, so it always starts
     * equal to value.
     */
    init {
        enteredValue = value
    }
}
