/*
 * Pairs a display label with the numeric playback speed factor.
 */
package ca.zenvazo.jasper.viewmodels.player.settings

data class JasperPlaybackSpeed(
    val label: String,
    val value: Float
)
