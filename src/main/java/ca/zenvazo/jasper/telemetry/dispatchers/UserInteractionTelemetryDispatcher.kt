package ca.zenvazo.jasper.telemetry.dispatchers

import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent

import com.dralanor.trikot.streams.reactive.map

import org.reactivestreams.Publisher

object UserInteractionTelemetryDispatcher {

    /**
     * Creates a Publisher to dispatch telemetry events for user interactions.
     *
     * Responsible for mapping given JasperUserInteraction value to a JasperTelemetryEvent.
     */
    fun userInteractionEvents(
        userInteractionPublisher: Publisher<JasperUserInteraction>
    ): Publisher<JasperTelemetryEvent> {
        // Emits one event per interaction, with no filtering or deduplication. The conversion
        // rules are defined by toTelemetryEvent.
        return userInteractionPublisher.map { userInteraction ->
            userInteraction.toTelemetryEvent()
        }
    }
}
