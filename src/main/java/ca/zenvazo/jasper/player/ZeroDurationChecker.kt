/*
 * Returns true only for a duration exactly equal to zero. Negative durations give false.
 */
package ca.zenvazo.jasper.player

import kotlin.time.Duration

internal object ZeroDurationChecker : (Duration) -> Boolean {
    override fun invoke(duration: Duration): Boolean = duration == Duration.ZERO
}
