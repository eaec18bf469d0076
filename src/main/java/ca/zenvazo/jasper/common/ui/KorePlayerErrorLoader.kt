/*
 * Holds every argument needed to build the player view's video player, together with an error, and
 * forwards them unchanged when load is called. Unlike KorePlayerLoader, which passes null in the
 * same position, this passes the Throwable, so createVideoPlayer receives it alongside the
 * playback requests and configuration. Because load suspends, it must be called from a coroutine.
 */
package ca.zenvazo.jasper.common.ui

import androidx.lifecycle.LifecycleOwner
import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.common.player.JasperDrmLevel
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

internal class KorePlayerErrorLoader(
    private val view: JasperTvPlayerView,
    private val playbackRequests: List<JasperPlaybackRequest>,
    private val lifecycleOwner: LifecycleOwner,
    private val playerConfig: JasperPlayerConfiguration,
    private val brandConfiguration: JasperBrandConfiguration,
    private val brandConfigurationOverride: JasperBrandConfiguration?,
    private val analyticsInformation: JasperHostApplicationAnalyticsInformation?,
    private val customMetadataOverride: JasperCustomMetadata?,
    private val drmLevel: JasperDrmLevel,
    private val error: Throwable,
    private val completion: () -> Unit
) {

    /**
     * Calling load twice makes two createVideoPlayer calls with identical arguments, including the
     * same completion.
     */
    suspend fun load() {
        view.createVideoPlayer(
            playbackRequests,
            lifecycleOwner,
            playerConfig,
            brandConfiguration,
            brandConfigurationOverride,
            analyticsInformation,
            customMetadataOverride,
            drmLevel,
            error,
            completion
        )
    }
}
