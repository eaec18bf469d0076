/*
 * Holds an ad-break event's debug message, plus break content and ad content, which are both
 * optional and null when omitted.
 */
package ca.zenvazo.jasper.telemetry.models

import ca.zenvazo.jasper.player.models.ad.JasperAdBreakContent
import ca.zenvazo.jasper.player.models.ad.JasperAdContent

internal data class JasperAdBreakTelemetryEventProperties(
    override val debugMessage: String,
    val adBreakContent: JasperAdBreakContent? = null,
    val adContent: JasperAdContent? = null
) : JasperTelemetryEventProperties
