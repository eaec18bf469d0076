/*
 * Player lifecycle telemetry kinds: creation and destruction of a player.
 */
package ca.zenvazo.jasper.telemetry.models

enum class JasperPlayerLifecycleTelemetryEventType : JasperTelemetryEventType {
    CREATED,
    DESTROYED
}
