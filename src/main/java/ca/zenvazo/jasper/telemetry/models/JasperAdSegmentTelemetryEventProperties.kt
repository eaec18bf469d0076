/*
 * Holds an ad-segment event's debug message, the segment it concerns, and the playhead position as
 * a Duration.
 */
package ca.zenvazo.jasper.telemetry.models

import ca.zenvazo.jasper.telemetry.dispatchers.AdSegment
import kotlin.time.Duration

data class JasperAdSegmentTelemetryEventProperties(
    override val debugMessage: String,
    val adSegment: AdSegment,
    val playheadPosition: Duration
) : JasperTelemetryEventProperties
