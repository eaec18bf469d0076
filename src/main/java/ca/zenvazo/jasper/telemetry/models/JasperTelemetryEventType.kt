package ca.zenvazo.jasper.telemetry.models

/**
 * The kind of a [JasperTelemetryEvent]; each family of events (playback, lifecycle, user
 * interaction...) is an enum implementing it.
 */
interface JasperTelemetryEventType
