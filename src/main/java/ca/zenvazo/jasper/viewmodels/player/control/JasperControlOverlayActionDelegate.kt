/*
 * Receives user actions from the player control overlay. Every callback has an empty default body,
 * so an implementer overrides only the events it handles and ignores the rest.
 */
package ca.zenvazo.jasper.viewmodels.player.control

import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import kotlin.time.Duration

interface JasperControlOverlayActionDelegate {
    fun onToggleFullscreen() {}
    fun onTogglePlayPause(userInteractionType: JasperUserInteractionType) {}
    fun onScrubStarted(timestamp: Duration) {}
    fun onScrubFinished(timestamp: Duration) {}
    /**
     * The completion defaults to null, and the default body never calls it. A caller waiting on
     * completion needs an implementation that invokes it after seeking.
     */
    fun onSeek(timestampInMilliseconds: Long, completion: (() -> Unit)? = null) = Unit
    fun onSeekStarted() = Unit
    fun onSeekFinished() = Unit
    fun onTapInfoButton() {}
    fun onTapAudioTvPanelButton() {}
    fun onTapClosedCaptionsTvPanelButton() {}
    fun onTapPlaybackSpeedTvPanelButton() {}
    fun onPlayerInteraction() {}
    fun onClosedCaptionsInteraction() {}
    fun onOverlayInteraction() {}
    fun resumeToLive() {}
    fun onTapMultiplexButton() {}
}
