/*
 * Holds ad-related objects typed as Any, plus the tag URL, view mode and screen size.
 */
package ca.zenvazo.jasper.telemetry.models

data class JasperMoatTelemetryEventProperties(
    override val debugMessage: String,
    val event: Any,
    val adsManager: Any,
    val adsContainer: Any,
    val adTagUrl: String,
    val viewMode: String,
    val screenWidth: Int,
    val screenHeight: Int
) : JasperTelemetryEventProperties
