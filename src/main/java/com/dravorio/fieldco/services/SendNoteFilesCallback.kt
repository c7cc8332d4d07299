/*
 * Wraps a callback as a Runnable that reports the shared flag's value when run, not when
 * constructed.
 */
package com.dravorio.fieldco.services

import kotlin.jvm.internal.Ref

class SendNoteFilesCallback(
    private val callback: (success: Boolean) -> Unit,
    private val success: Ref.BooleanRef) : Runnable {
  override fun run() {
    callback(success.element)
  }
}
