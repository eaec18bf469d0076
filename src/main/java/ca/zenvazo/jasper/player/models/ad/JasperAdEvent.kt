/*
 * Defines the closed set of ad events. Each event has a fixed JasperAdEventType. Events built from
 * ad content take their context from that content, and the plain objects keep an empty context.
 */
package ca.zenvazo.jasper.player.models.ad

import ca.zenvazo.jasper.telemetry.models.JasperAdEventType

/**
 * Class that represents ad events to be emitted by the player
 */
sealed class JasperAdEvent(val type: JasperAdEventType, open val context: JasperContext = emptyMap()) {
    data class AdStarted(val content: JasperAdContent) : JasperAdEvent(JasperAdEventType.AD_STARTED, content.toContext()) {
        /**
         * Data classes generate their own toString, so delegating to super keeps the shared
         * type-plus-context format.
         */
        override fun toString(): String = super.toString()
    }

    object AdEnded : JasperAdEvent(JasperAdEventType.AD_ENDED)

    data class AdBreakStarted(val content: JasperAdBreakContent) : JasperAdEvent(JasperAdEventType.AD_BREAK_STARTED, content.toContext()) {
        override fun toString(): String = super.toString()
    }

    object AdBreakEnded : JasperAdEvent(JasperAdEventType.AD_BREAK_ENDED)

    object AdClickThrough : JasperAdEvent(JasperAdEventType.AD_CLICK_THROUGH)

    data class AdError(val content: JasperAdErrorContent) : JasperAdEvent(JasperAdEventType.AD_ERROR, content.toContext()) {
        override fun toString(): String = super.toString()
    }

    /**
     * Prints the type name, then the context pairs only when there are any. For example, AD_ERROR
     * with context {code=42} prints AD_ERROR (code: "42"), and AdEnded prints just AD_ENDED.
     */
    override fun toString(): String = "${type.name}${if (context.isNotEmpty()) {" (${context.map { "${it.key}: \"${it.value}\""}.joinToString()})" } else ""}"
}
