package com.dravorio.fieldco.services

import kotlin.jvm.internal.Ref

/**
 * Passes the checklist result to the callback.
 */
internal class ChecklistResultRunnable(
    private val callback: (Boolean) -> Unit,
    private val success: Ref.BooleanRef
) : Runnable {
    override fun run() {
        // Reads the shared ref when run, so later writes are seen.
        callback(success.element)
    }
}
