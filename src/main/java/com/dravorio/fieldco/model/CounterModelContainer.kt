/*
 * Pairs a nullable list of counters with a nullable test-counters flag.
 */
package com.dravorio.fieldco.model

data class CounterModelContainer (
        val counters : List<CounterModel>?,
        val testCounters : Boolean?
)
