/*
 * Prints telemetry events to a ConsoleLogger for debugging. startMonitoring subscribes to the
 * whole event stream for the life of the given CancellableManager. It formats each event by its
 * runtime type into a single line. Event types that no branch matches print nothing.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.JasperTelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.dispatchers.DebugTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperAdvertisingTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEvent

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe

class DebugTelemetryListener(
    private val telemetryEventPublisher: JasperTelemetryEventPublisher,
    private val consoleLogger: ConsoleLogger = SimpleConsoleLogger()
) : TelemetryListener {
    override fun startMonitoring(cancellableManager: CancellableManager) {
        telemetryEventPublisher.telemetryEventPublisher
            .subscribe(cancellableManager) { event ->
                val prefix = "[${event::class.simpleName}]"
                when (event) {
                    is JasperPlaybackTelemetryEvent -> {
                        consoleLogger.println("$prefix ${event.properties.debugMessage}")
                    }
                    is JasperAdvertisingTelemetryEvent -> {
                        consoleLogger.println("$prefix ${event.properties.debugMessage}")
                    }
                    is JasperMilestoneTelemetryEvent -> {
                        // Milestone lines add the milestones list after the message, in the list's
                        // toString form.
                        consoleLogger.println(
                            "$prefix ${
                                (
                                    event.properties
                                        .debugMessage
                                )
                            } ${event.properties.milestones}"
                        )
                    }
                    is DebugTelemetryEvent -> {
                        // Debug events skip the class prefix and use the first letter of the level
                        // name. A level named DEBUG with tag Player prints "D/Player: message".
                        consoleLogger.println("${event.properties.logLevel.name.first()}/${event.properties.tag}: ${event.properties.debugMessage}")
                    }
                }
            }
    }
}
