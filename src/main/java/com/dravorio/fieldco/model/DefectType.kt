/*
 * Declares three defect states by name only, with no extra data attached.
 */
package com.dravorio.fieldco.model

enum class DefectType {
    REPORTED,
    DETECTED,
    SAVED
}
