/*
 * Callable that signals the wrapped DispatchGroup by calling leave once per invocation.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.utils.DispatchGroup

internal class DownloadServiceModelLeave4(private val dispatchGroup: DispatchGroup) : () -> Unit {
    override fun invoke() {
        dispatchGroup.leave()
    }
}
