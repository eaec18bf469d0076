/*
 * Converts a Duration to whole seconds as an Int, dropping any fraction toward zero, so 2.7 s
 * gives 2.
 */
package ca.zenvazo.jasper.player

import kotlin.time.Duration

internal object DurationToWholeSecondsMapper : (Duration) -> Int {
    override fun invoke(duration: Duration): Int {
        return duration.inWholeSeconds.toInt()
    }
}
