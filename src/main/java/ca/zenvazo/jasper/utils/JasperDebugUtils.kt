/*
 * Debug helpers that write to JasperLogger under one tag. They provide a deliberate crash, a dump
 * of the player settings in effect, and the content ids and requests a session starts with.
 */
package ca.zenvazo.jasper.utils

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.config.models.isInfoOverlayEnabled
import ca.zenvazo.jasper.api.config.models.isPictureInPictureEnabled
import ca.zenvazo.jasper.api.config.models.isSkipIntroEnabled
import ca.zenvazo.jasper.api.config.models.isSkipRecapEnabled
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

internal object JasperDebugUtils {
    const val TAG = "JasperDebugUtils"

    /**
     * Throws every time, and nothing here catches the RuntimeException, so it reaches the caller.
     */
    fun crash() {
        throw RuntimeException("Crash Test")
    }

    fun logEffectiveConfiguration(config: JasperBrandConfiguration) {
        // Every playerConfiguration read is null-safe. A missing section prints null for the plain
        // fields and whatever the imported is-enabled extensions return for a null receiver.
        JasperLogger.instance.d(
            TAG,
            "Player Configuration: \n" +
                "AutoPlay -> ${config.playerConfiguration?.autoPlayStrategy}\n" +
                "ClosedCaptions -> ${config.playerConfiguration?.closedCaptions.isEnabled()}\n" +
                "InfoOverlay -> ${config.playerConfiguration.isInfoOverlayEnabled()}\n" +
                "PIP -> ${config.playerConfiguration.isPictureInPictureEnabled()}\n" +
                "MaxStreamingQuality -> ${config.playerConfiguration?.maxStreamingQuality}\n" +
                "SkipIntro -> ${config.playerConfiguration?.skipBreaks.isSkipIntroEnabled()}\n" +
                "SkipRecap -> ${config.playerConfiguration?.skipBreaks.isSkipRecapEnabled()}\n"
        )
    }

    fun logInitialContents(playbackRequests: List<JasperPlaybackRequest>) {
        JasperLogger.instance.d(TAG, "Initial Content Ids: ${playbackRequests.joinToString(", ") { it.contentId }}")
        // Prints each request through its own toString, one per line, after the line of ids.
        JasperLogger.instance.d(TAG, "Initial PlaybackRequests: \n${playbackRequests.joinToString("\n")}")
    }
}
