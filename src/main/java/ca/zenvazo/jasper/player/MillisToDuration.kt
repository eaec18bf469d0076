/*
 * Converts a millisecond count to a Duration, so 1500 becomes 1.5 seconds.
 */
package ca.zenvazo.jasper.player

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object MillisToDuration : (Long) -> Duration {
    override fun invoke(millis: Long): Duration = millis.toDuration(DurationUnit.MILLISECONDS)
}
