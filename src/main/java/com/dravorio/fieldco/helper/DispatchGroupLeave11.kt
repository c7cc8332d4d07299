/*
 * Calls leave on the given DispatchGroup each time it is invoked.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.utils.DispatchGroup

class DispatchGroupLeave11(private val dispatchGroup: DispatchGroup) : () -> Unit {

    override fun invoke() {
        dispatchGroup.leave()
    }

}
