/*
 * Three ad telemetry kinds, usable wherever a JasperTelemetryEventType is expected.
 */
package ca.zenvazo.jasper.telemetry.models

enum class JasperPlatformAdTelemetryEventType : JasperTelemetryEventType {
    AD,
    AD_ERROR,
    NON_CRITICAL_AD_ERROR,
}
