/*
 * Represents trick-play state as a sealed hierarchy where only Enabled carries cues, while
 * Disabled and SeekOnScrub always keep the base default of an empty list.
 */
package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.webvtt.TrickPlayCue

sealed class JasperTrickPlay(open val cues: List<TrickPlayCue> = emptyList()) {
    data class Enabled(override val cues: List<TrickPlayCue> = emptyList()) : JasperTrickPlay(cues)
    object Disabled : JasperTrickPlay()
    object SeekOnScrub : JasperTrickPlay()

    companion object {
        fun enabledWithoutCues(): JasperTrickPlay = Enabled()
        fun enabledWithCues(trickPlayCues: List<TrickPlayCue>): JasperTrickPlay = Enabled(trickPlayCues)
    }
}
