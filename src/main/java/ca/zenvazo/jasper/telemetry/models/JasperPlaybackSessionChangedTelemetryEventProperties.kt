package ca.zenvazo.jasper.telemetry.models

import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo

/**
 * A class that holds properties for the playback session changed telemetry event type.
 *
 * @property debugMessage the debug message.
 * @property playbackSessionInfo the [JasperPlaybackSessionInfo] object related to the playback session changed.
 */
data class JasperPlaybackSessionChangedTelemetryEventProperties(
    override val debugMessage: String,
    val playbackSessionInfo: JasperPlaybackSessionInfo?
) : JasperTelemetryEventProperties
