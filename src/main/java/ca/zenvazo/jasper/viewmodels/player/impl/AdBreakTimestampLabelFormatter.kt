/*
 * Formats a current time and a duration, both in seconds, as two timestamp labels joined by a
 * slash, in the form current / total.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.utils.toTimestampLabel
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object AdBreakTimestampLabelFormatter : ((Pair<Long, Long>) -> String) {
    override fun invoke(value: Pair<Long, Long>): String {
        val (currentTime, duration) = value
        return "${currentTime.toDuration(DurationUnit.SECONDS).toTimestampLabel()} / ${duration.toDuration(DurationUnit.SECONDS).toTimestampLabel()}"
    }
}
