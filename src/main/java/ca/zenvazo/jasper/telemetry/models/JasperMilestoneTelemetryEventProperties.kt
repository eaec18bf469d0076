/*
 * Bundles a debug message with content metadata and the list of milestones for a milestone
 * telemetry event.
 */
package ca.zenvazo.jasper.telemetry.models

import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.telemetry.dispatchers.Milestone

data class JasperMilestoneTelemetryEventProperties(
    override val debugMessage: String,
    val contentMetadata: JasperContentMetadata,
    val milestones: List<Milestone>
) : JasperTelemetryEventProperties
