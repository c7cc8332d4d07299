package com.dravorio.fieldco.services

/**
 * Callback that does nothing.
 */
internal val onStartCommandCallback1: () -> Unit = {}
