/*
 * Holds one nullable reason string, with no JSON key remapping.
 */
package com.dravorio.fieldco.model

data class GenericReasonModel(val reason: String?)
