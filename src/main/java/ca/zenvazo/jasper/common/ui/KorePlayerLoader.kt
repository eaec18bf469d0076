/*
 * Captures the arguments for the player view's createVideoPlayer and forwards them when load runs,
 * with null in the error position, the one argument where this differs from KorePlayerErrorLoader.
 * The overrides and analytics information may themselves be null and are passed through as given.
 * Because load suspends, callers must invoke it from a coroutine.
 */
package ca.zenvazo.jasper.common.ui

import androidx.lifecycle.LifecycleOwner
import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.common.player.JasperDrmLevel
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

internal class KorePlayerLoader(
    private val view: JasperTvPlayerView,
    private val playbackRequests: List<JasperPlaybackRequest>,
    private val lifecycleOwner: LifecycleOwner,
    private val playerConfig: JasperPlayerConfiguration,
    private val brandConfiguration: JasperBrandConfiguration,
    private val brandConfigurationOverride: JasperBrandConfiguration?,
    private val analyticsInformation: JasperHostApplicationAnalyticsInformation?,
    private val customMetadataOverride: JasperCustomMetadata?,
    private val drmLevel: JasperDrmLevel,
    private val completion: () -> Unit
) {

    /**
     * Argument order must match createVideoPlayer's parameters, since some share a type:
     * brandConfiguration and brandConfigurationOverride are both JasperBrandConfiguration.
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
            null,
            completion
        )
    }
}
