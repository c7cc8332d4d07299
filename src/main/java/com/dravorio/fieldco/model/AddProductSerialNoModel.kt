/*
 * Groups nullable product, device and brand info into one immutable value.
 */
package com.dravorio.fieldco.model

data class AddProductSerialNoModel constructor(
    val productInfo: ProductModelModel?,
    val deviceInfo: DeviceModel?,
    val brandInfo: BrandModel?
)
