/*
 * Tests whether a telemetry event's type equals the ad error type, returning false for every other
 * type.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent

internal object IsAdErrorTelemetryEvent :
    Function1<JasperTelemetryEvent, Boolean> by({ it.type == JasperPlatformAdTelemetryEventType.AD_ERROR })
