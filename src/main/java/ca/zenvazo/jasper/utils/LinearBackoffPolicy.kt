/*
 * Gives a retry delay that grows linearly and stops after a fixed number of retries. State is held
 * in atomics, and reset() starts the sequence over.
 */
package ca.zenvazo.jasper.utils

import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.streams.reactive.backoff.Backoff
import com.dralanor.trikot.streams.reactive.backoff.BackoffPolicy
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

internal class LinearBackoffPolicy(
    private val initialInterval: Duration = 0.milliseconds,
    private val maximumInterval: Duration = 5000.milliseconds,
    private val retryInterval: Duration = 1000.milliseconds,
    private val maximumNumberOfRetries: Int = 3,
) : BackoffPolicy {
    private var currentInterval by atomic(initialInterval)
    private var currentIteration by atomic(0)

    override fun reset() {
        currentInterval = initialInterval
        currentIteration = 0
    }

    override fun nextBackoff(): Backoff {
        // With the defaults, successive calls give 0, 1000 and 2000 ms and then Stop until reset.
        // Each delay is the iteration times retryInterval, capped at maximumInterval, so
        // initialInterval only sets the value that reset restores.
        return if (currentIteration == maximumNumberOfRetries) {
            Backoff.Stop
        } else {
            currentInterval = min(
                (currentIteration * retryInterval.inWholeMilliseconds).milliseconds,
                maximumInterval,
            )
            currentIteration++
            Backoff.Next(currentInterval)
        }
    }
}

// Returns the shorter of the two durations
private fun min(a: Duration, b: Duration): Duration = if (a > b) b else a
