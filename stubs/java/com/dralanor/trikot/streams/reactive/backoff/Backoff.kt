// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.streams.reactive.backoff

import kotlin.time.Duration

/**
 * What a backoff policy answers after a failure: wait and retry, or stop.
 */
sealed class Backoff {
    object Stop : Backoff()
    data class Next(val duration: Duration) : Backoff()
}

interface BackoffPolicy {
    fun nextBackoff(): Backoff
    fun reset()
}
