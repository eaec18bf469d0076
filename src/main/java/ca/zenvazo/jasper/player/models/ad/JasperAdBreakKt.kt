/*
 * Converts ad breaks into ssai TimeRange values measured in seconds.
 */
package ca.zenvazo.jasper.player.models.ad

import ca.zenvazo.jasper.api.ssai.models.TimeRange
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun List<JasperAdBreak>.toTimeRanges(): List<TimeRange> {
    return this.map {
        // Milliseconds become fractional seconds, so 1500 ms gives 1.5. A null duration is passed
        // as zero.
        TimeRange(it.timestampInMilliseconds.toDuration(DurationUnit.MILLISECONDS).toDouble(DurationUnit.SECONDS),
            (it.durationInMilliseconds?:0L).toDuration(DurationUnit.MILLISECONDS).toDouble(DurationUnit.SECONDS))
    }
}
