// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.foundation.timers

import kotlin.time.Duration

interface TimerFactory {
    /**
     * Runs [block] once after [delay].
     */
    fun single(delay: Duration, block: () -> Unit): Timer

    /**
     * Runs [block] every [interval], the first time after one interval.
     */
    fun repeatable(interval: Duration, block: () -> Unit): Timer
}
