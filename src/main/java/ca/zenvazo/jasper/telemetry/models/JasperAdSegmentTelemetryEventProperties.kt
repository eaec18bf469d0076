package ca.zenvazo.jasper.telemetry.models

import ca.zenvazo.jasper.telemetry.dispatchers.AdSegment
import kotlin.time.Duration

/**
 * The constructor is private, so nothing outside this class can build one directly.
 */
internal data class JasperAdSegmentTelemetryEventProperties private constructor(
    override val debugMessage: String,
    val adSegment: AdSegment,
    val playheadPosition: Duration
) : JasperTelemetryEventProperties
