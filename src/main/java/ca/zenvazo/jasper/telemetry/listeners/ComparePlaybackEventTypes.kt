/*
 * Detects a change of playback event type between a previous and a current event.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEvent

internal object ComparePlaybackEventTypes : (Pair<JasperPlaybackTelemetryEvent?, JasperPlaybackTelemetryEvent>) -> Boolean {
    override fun invoke(eventPair: Pair<JasperPlaybackTelemetryEvent?, JasperPlaybackTelemetryEvent>): Boolean {
        val (previousEvent, currentEvent) = eventPair
        // With no previous event the left side is null, so a first event counts as a change when
        // its type is non-null.
        return previousEvent?.type != currentEvent.type
    }
}
