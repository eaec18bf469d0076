/*
 * Builds one ad segment covering the whole content and passes it, with the invoking timestamp, to
 * a caller-supplied completion.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.telemetry.dispatchers.AdSegment
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class EnforcedSegmentHandler(
    private val contentMetadata: JasperContentMetadata,
    private val completion: (
        adSegment: AdSegment,
        currentTimestamp: Duration,
    ) -> Unit,
) : Function1<Duration, Unit> by({ currentTimestamp: Duration ->
    val duration = contentMetadata.durationInSeconds.toInt().toDuration(DurationUnit.SECONDS)
    /**
     * The segment is numbered 1 and starts at zero. Its title is the main title plus " - Segment
     * 1", so "Pilot" gives "Pilot - Segment 1".
     */
    val segment = AdSegment(
        1,
        "${contentMetadata.mainTitle} - Segment 1",
        0.toDuration(DurationUnit.SECONDS),
        duration,
    )
    /**
     * The completion runs directly inside the handler call, and nothing is queued here.
     */
    completion(
        segment,
        currentTimestamp,
    )
})
