/*
 * Pairs an interaction type with a string context map, renders both as readable text, and places
 * that text in a telemetry event's debug message.
 */
package ca.zenvazo.jasper.player.userinteraction

import ca.zenvazo.jasper.telemetry.models.JasperPlayerControlTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType

import kotlinx.serialization.Serializable

/**
 * A user interaction of a given type, with optional context values
 */
@Serializable
public data class JasperUserInteraction(
    val type: JasperUserInteractionType,
    val context: Map<String, String> = emptyMap(),
) {
    override fun toString(): String {
        val namePart = type.name
        // An empty context adds nothing. Otherwise, a type named X with context {option: a, value:
        // b} gives X (option: "a", value: "b"), with entries in map iteration order.
        val contextPart = if (context.isNotEmpty()) " (${context.map { "${it.key}: \"${it.value}\"" }.joinToString()})" else ""
        return namePart + contextPart
    }

    internal fun toTelemetryEvent(): JasperUserInteractionTelemetryEvent {
        return JasperUserInteractionTelemetryEvent(
            type = type,
            properties = JasperPlayerControlTelemetryEventProperties(debugMessage = "User Interaction $this did occur")
        )
    }
}
