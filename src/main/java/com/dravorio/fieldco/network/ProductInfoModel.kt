/*
 * Groups ten nullable properties describing an entry and its entered or selected value; only the
 * var properties can change after construction.
 */
package com.dravorio.fieldco.network

data class ProductInfoModel(
    var label: String?,
    var value: String?,
    val type: String?,
    val valueNumber: Int?,
    val field: String?,
    var enteredValue: String?,
    val typeDetail: String?,
    var enteredDate: Long?,
    val definition: Int?,
    var selectedValue: ProductComboValueModel?
) {
}
