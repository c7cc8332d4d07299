/*
 * Wraps a location list, where a null list differs from an empty one.
 */
package com.dravorio.fieldco.model

data class LocationModelContainer(
    val location: List<LocationModel>?
)
