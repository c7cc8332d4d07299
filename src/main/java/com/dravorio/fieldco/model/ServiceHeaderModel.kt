/*
 * Carries one mutable, nullable title, and equality compares only that title.
 */
package com.dravorio.fieldco.model

data class ServiceHeaderModel (var title: String?
)
