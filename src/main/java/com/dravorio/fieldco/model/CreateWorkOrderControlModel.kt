/*
 * Groups nullable success, file and service packet flags with optional service packet details.
 */
package com.dravorio.fieldco.model

data class CreateWorkOrderControlModel (
        val success : Boolean?,
        val file : Boolean?,
        val servicePacket : Boolean?,
        val servicePacketInfo : ServicePackeInfoModel?
)
