/*
 * Holds one nullable response string, with no JSON key remapping.
 */
package com.dravorio.fieldco.model

data class GenericResponseModel(val response: String?)
