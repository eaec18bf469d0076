package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackInformation
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

/**
 * Callback that sets playback information based on the playback request type and configuration.
 *
 * Invoked with a [Triple] of the [JasperContentMetadata], an [Int] passed on to the IMA parameters,
 * and the [JasperLanguage] used for those parameters.
 *
 * @param playbackSessionInformation Information about the current playback session
 * @param player Instance of the KorePlayer for initiating playback
 * @param playbackInformation Information about the playback
 * @param configuration Brand configuration information
 */
internal class SetPlaybackInformationCallback(
    private val playbackSessionInformation: JasperPlaybackSessionInfo,
    private val player: JasperKorePlayer,
    private val playbackInformation: JasperPlaybackInformation,
    private val configuration: JasperBrandConfiguration
) : (Triple<JasperContentMetadata, Int, JasperLanguage>) -> Unit {
    override fun invoke(metadataWithLanguage: Triple<JasperContentMetadata, Int, JasperLanguage>) {
        val (contentMetadata, contentDurationInSeconds, mediaLanguage) = metadataWithLanguage

        when (val playbackRequest = playbackSessionInformation.playbackRequest) {
            is JasperPlaybackRequest.Offline -> {
                player.platformPlayerHelperProvider
                    .playbackHelper.setOfflinePlaybackInformation(
                        playbackInformation,
                        playbackRequest,
                        contentMetadata,
                        player.isLive,
                        player.playerState,
                        player.manifestWebVTTValidationState
                    )
            }

            is JasperPlaybackRequest.Streaming -> {
                val imaParameters = player.dependencyProvider.adsUseCase.imaParameters(
                    contentMetadata,
                    configuration,
                    playbackSessionInformation.includesInStreamAds,
                    mediaLanguage,
                    contentDurationInSeconds
                )
                player.imaParameters.value = imaParameters
                player.heartbeatManager.startHeartbeat(playbackInformation.manifestMetadata, player.playerState)
                player.platformPlayerHelperProvider.playbackHelper.startPlayback(
                    playbackSession = player.currentPlaybackSession,
                    playbackInformation = playbackInformation,
                    isLive = player.isLive,
                    isCasting = player.isCasting,
                    preventPlayback = player.preventPlayback,
                    playerState = player.playerState,
                    imaParameters = imaParameters,
                    contentMetadata = contentMetadata,
                    manifestWebVTTValidationState = player.manifestWebVTTValidationState,
                    overrideContentBasedExclusionRule = player.overrideContentBasedExclusionRule,
                    cancellableManager = player.cancellableManager
                )
            }

            else -> Unit
        }
    }
}
