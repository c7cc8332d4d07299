/*
 * Carries a single nullable expiry time as an unparsed string.
 */
package com.dravorio.fieldco.model

data class ExpireTimeModel(
    val expireTime: String?
)
