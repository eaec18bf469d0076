/*
 * Holds an advertising event's debug message with ad content and content metadata, neither of
 * which may be null or omitted, unlike ad-break properties.
 */
package ca.zenvazo.jasper.telemetry.models

import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.ad.JasperAdContent

internal data class JasperAdvertisingTelemetryEventProperties(
    override val debugMessage: String,
    val adContent: JasperAdContent,
    val contentMetadata: JasperContentMetadata
) : JasperTelemetryEventProperties
