/*
 * Pairs a nullable string key with a nullable string value.
 */
package com.dravorio.fieldco.model

data class SerialNoControlModel(val key: String?, val value: String?)
