/*
 * Groups a titled list of playback speed options for TV.
 */
package ca.zenvazo.jasper.viewmodels.player.settings

data class JasperPlaybackSpeedOptionsTV(
    val title: String,
    val options: List<JasperPlaybackSpeed>,
)
