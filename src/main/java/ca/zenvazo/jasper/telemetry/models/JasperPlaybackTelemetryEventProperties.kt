package ca.zenvazo.jasper.telemetry.models

import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo

/**
 * A data class that holds properties for playback event types.
 *
 * @property debugMessage the debug message.
 * @property playbackSessionInfo the [JasperPlaybackSessionInfo] object related to the playback.
 */
data class JasperPlaybackTelemetryEventProperties(
    override val debugMessage: String,
    val playbackSessionInfo: JasperPlaybackSessionInfo
) : JasperTelemetryEventProperties
