// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.foundation.timers

/**
 * A started timer; cancel stops it from firing again.
 */
interface Timer {
    fun cancel()
}
