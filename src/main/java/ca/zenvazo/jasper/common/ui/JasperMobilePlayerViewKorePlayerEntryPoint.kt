/*
 * Forwards the playback requests, lifecycle owner, player and brand configurations, brand
 * override, analytics information, metadata override, DRM level, initialization error and
 * completion callback to the view's createVideoPlayer. Arguments keep their order and are not
 * changed, and the function returns createVideoPlayer's result. It is a suspending extension on
 * JasperMobilePlayerView, so it must be called from a coroutine, and it adds no behavior of its
 * own.
 */
package ca.zenvazo.jasper.common.ui

import androidx.lifecycle.LifecycleOwner

import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.common.player.JasperDrmLevel
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

internal suspend fun JasperMobilePlayerView.createKorePlayerEntryPoint(
    playbackRequests: List<JasperPlaybackRequest>,
    lifecycleOwner: LifecycleOwner,
    playerConfig: JasperPlayerConfiguration,
    brandConfiguration: JasperBrandConfiguration,
    brandConfigurationOverride: JasperBrandConfiguration?,
    analyticsInformation: JasperHostApplicationAnalyticsInformation,
    customMetadataOverride: JasperCustomMetadata?,
    drmLevel: JasperDrmLevel?,
    initializationError: Throwable?,
    completion: () -> Unit
) = createVideoPlayer(
    playbackRequests,
    lifecycleOwner,
    playerConfig,
    brandConfiguration,
    brandConfigurationOverride,
    analyticsInformation,
    customMetadataOverride,
    drmLevel,
    initializationError,
    completion
)
