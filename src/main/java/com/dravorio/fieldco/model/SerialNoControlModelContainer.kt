/*
 * Wraps the SerialNoControlModel pairs in one non-null result list.
 */
package com.dravorio.fieldco.model

data class SerialNoControlModelContainer(val result: List<SerialNoControlModel>)
