/*
 * Converts milliseconds to a Duration, clamping negatives to zero; e.g. -500 gives 0 ms and 1500
 * gives 1.5 s.
 */
package ca.zenvazo.jasper.player

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private object JasperKorePlayerNonNegativeDuration : (Long) -> Duration {

    override fun invoke(milliseconds: Long) = maxOf(milliseconds, 0).toDuration(DurationUnit.MILLISECONDS)
}
