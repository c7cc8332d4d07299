/*
 * Holds four nullable fields: two Ints, a Boolean and a message string.
 */
package com.dravorio.fieldco.model

data class ServicePackeInfoModel(
    val serviceRight: Int?,
    val isServiceRight: Boolean?,
    val SERVICE_PACKET_RECNO: Int?,
    val msg: String?
)
