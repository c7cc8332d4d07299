package com.dravorio.fieldco.utils

/**
 * Waits for a group of tasks: enter() before each task starts, leave() once it is done. A block
 * given to notify() runs once the count is back at zero, at once if it already is, on the thread
 * that made the last leave() (or that called notify()).
 */
class DispatchGroup {

    private var count = 0
    private val waiting = ArrayList<Runnable>()

    @Synchronized
    fun enter() {
        count++
    }

    fun leave() {
        val ready = synchronized(this) {
            count--
            if (count == 0) ArrayList(waiting).also { waiting.clear() } else emptyList()
        }
        ready.forEach { it.run() }
    }

    fun notify(block: Runnable) {
        val runNow = synchronized(this) {
            if (count != 0) waiting.add(block)
            count == 0
        }
        if (runNow) block.run()
    }
}
