/*
 * Sink for text lines, so DebugTelemetryListener can print to any output.
 */
package ca.zenvazo.jasper.telemetry.listeners

interface ConsoleLogger {
    fun println(message: String)
}
