/*
 * Starts playback of an asset, either by casting it or by loading it into the local platform
 * player, and then applies the settings that depend on the asset. startPlayback waits on the
 * casting and prevent-playback streams and then works on the UI thread. When casting, it hands the
 * session to the cast helper. Otherwise it sets the states tied to the asset (initial segment
 * limit, user settings, AirPlay), then loads the playback information. When loading completes, it
 * applies track and user settings, starts SSAI tracking and reports the item change. Offline
 * playback uses the same completion steps, but it has no cast branch and starts no SSAI tracking.
 */
package ca.zenvazo.jasper.player.helper

import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerAirplayConfiguration
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.config.models.isEnabledForLive
import ca.zenvazo.jasper.api.config.models.isEnabledForVOD
import ca.zenvazo.jasper.player.JasperManifestWebVTTValidationState
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.helper.impl.PlatformPlayerUserSettingsHelper
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperIMAParameters
import ca.zenvazo.jasper.player.models.JasperPlaybackInformation
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.time.Duration

import org.reactivestreams.Publisher

/**
 * The constructor's cancellableManager is used only by startSSAITracking; startPlayback ties its
 * own work to the manager passed in as a parameter.
 */
class PlatformPlayerPlaybackHelper internal constructor(
    internal val platformPlayer: JasperPlatformPlayer,
    internal val castHelper: PlatformPlayerCastHelper,
    private val tracksHelper: PlatformPlayerTracksHelper,
    private val userSettingsHelper: PlatformPlayerUserSettingsHelper,
    private val playerConfiguration: JasperPlayerConfiguration,
    internal val brandConfiguration: JasperBrandConfiguration,
    private val userSettingsUseCase: JasperUserSettingsUseCase,
    private val platformInformation: JasperPlatformInformation,
    private val cancellableManager: CancellableManager
) {

    @Suppress("LongParameterList")
    fun startPlayback(
        playbackSession: BehaviorSubject<JasperPlaybackSession>,
        playbackInformation: JasperPlaybackInformation,
        isLive: Publisher<Boolean>,
        isCasting: Publisher<Boolean>,
        preventPlayback: Publisher<Boolean>,
        playerState: Publisher<JasperPlayerState>,
        imaParameters: JasperIMAParameters,
        contentMetadata: JasperContentMetadata,
        manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>,
        overrideContentBasedExclusionRule: Boolean,
        cancellableManager: CancellableManager
    ) {
        // The promise is tied to the caller's cancellableManager rather than the helper's own, and
        // it resolves with a pair of casting and prevent-playback values taken from the combined
        // stream.
        Promise.from(isCasting.safeCombine(preventPlayback), cancellableManager)
            .onSuccess { (isCasting, preventPlayback) ->
                if (!preventPlayback) {
                    // Every player and cast call below runs inside this UI-thread dispatch, not on
                    // the thread that resolved the promise.
                    UIThreadDispatchQueue().dispatch {
                        if (isCasting) {
                            // Casting starts the content at position zero and skips all local
                            // player setup, including SSAI tracking and onPlayerItemChanged.
                            castHelper.castContent(
                                currentPlaybackSession = playbackSession,
                                isLive = isLive,
                                Duration.ZERO
                            )
                        } else {
                            // Runs before setPlaybackInformation, so the segment limit and AirPlay
                            // flags are already set on the player when it receives the new asset.
                            setInitialStates(
                                playbackInformation = playbackInformation,
                                configuration = brandConfiguration,
                            )

                            // The completion runs three steps in order: content-dependent states,
                            // then SSAI tracking on the session, then the item-changed notice with
                            // the metadata.
                            platformPlayer.setPlaybackInformation(
                                cancellableManager = cancellableManager,
                                playbackInformation = playbackInformation,
                                imaParameters = imaParameters,
                                advertisingConfiguration = brandConfiguration.advertisingConfiguration,
                                overrideContentBasedExclusionRule = overrideContentBasedExclusionRule,
                                completion = {
                                    setInitialContentDependentStates(
                                        playbackInformation = playbackInformation,
                                        isLive = isLive,
                                        playerState = playerState,
                                        manifestWebVTTValidationState = manifestWebVTTValidationState,
                                    )

                                    startSSAITracking(playbackSession = playbackSession)
                                    platformPlayer.onPlayerItemChanged(contentMetadata)
                                }
                            )
                        }
                    }
                }
            }
    }

    // There needs to be a separation between the states that change when the asset changes
    // (setInitialStates) and the ones that needs to listen to the state flows (always the same)
    // (setInitialContentDependentStates)
    internal fun setInitialStates(
        playbackInformation: JasperPlaybackInformation,
        configuration: JasperBrandConfiguration,
    ) {
        // Example: a live web asset whose brand live buffer is enabled turns the custom initial
        // segment limit on; the same asset on a native platform leaves the flag as it was.
        setCustomInitialSegmentLimitEnabled(playbackInformation)

        userSettingsHelper.applyInitialUserSettings(playbackInformation)

        // Comes from the manifest metadata of this asset, not from the isLive publisher that the
        // content-dependent states receive.
        val isLive = playbackInformation.manifestMetadata.isLive
        setAirplayEnabled(
            isLive = isLive,
            airplayConfiguration = configuration.playerConfiguration?.airplay,
        )
    }

    private fun setCustomInitialSegmentLimitEnabled(playbackInformation: JasperPlaybackInformation) {
        // The single-element list check amounts to an equality test with WEB; web on a mobile
        // device also qualifies.
        if (
            platformInformation.platform in listOf(JasperPlatform.WEB) ||
            platformInformation.isWebOnMobile()
        ) {
            // Any VOD asset gets false whatever the live buffer setting is; only a live asset
            // whose liveBuffer.isEnabled is true gets true.
            if (playbackInformation.manifestMetadata.isLive &&
                brandConfiguration.playerConfiguration?.liveBuffer.isEnabled
            ) {
                platformPlayer.setCustomInitialSegmentLimitEnabled(true)
            } else {
                platformPlayer.setCustomInitialSegmentLimitEnabled(false)
            }
        }
    }

    private fun setAirplayEnabled(
        isLive: Boolean,
        airplayConfiguration: JasperBrandPlayerAirplayConfiguration?,
    ) {
        // airplayConfiguration may be null here, because the brand may have no player
        // configuration; the isEnabledForLive and isEnabledForVOD extensions take that nullable
        // value.
        val isAirplayEnabled = if (isLive) {
            airplayConfiguration.isEnabledForLive
        } else {
            airplayConfiguration.isEnabledForVOD
        }
        platformPlayer.setAirplayEnabled(isAirplayEnabled)
    }

    /**
     * Resolves from the session subject under the helper's own cancellableManager, then calls
     * startSSAITracking on the session it receives.
     */
    internal fun startSSAITracking(playbackSession: BehaviorSubject<JasperPlaybackSession>) {
        Promise.from(playbackSession, cancellableManager)
            .onSuccess { it.startSSAITracking() }
    }

    /**
     * Unlike startPlayback, this path checks neither casting nor preventPlayback, skips
     * setInitialStates and starts no SSAI tracking, and it passes the player configuration to the
     * platform player.
     */
    fun setOfflinePlaybackInformation(
        playbackInformation: JasperPlaybackInformation,
        playbackRequest: JasperPlaybackRequest.Offline,
        contentMetadata: JasperContentMetadata,
        isLive: Publisher<Boolean>,
        playerState: Publisher<JasperPlayerState>,
        manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>
    ) {
        UIThreadDispatchQueue().dispatch {
            platformPlayer.setOfflinePlaybackInformation(
                playbackInformation = playbackInformation,
                playerConfig = playerConfiguration,
                brandConfiguration = brandConfiguration,
                offlinePlaybackRequest = playbackRequest,
                completion = {
                    setInitialContentDependentStates(
                        playbackInformation = playbackInformation,
                        isLive = isLive,
                        playerState = playerState,
                        manifestWebVTTValidationState = manifestWebVTTValidationState
                    )
                    platformPlayer.onPlayerItemChanged(
                        contentMetadata = contentMetadata
                    )
                }
            )
        }
    }

    /**
     * Shared by the online and offline completion callbacks, so both paths apply the same track
     * and user settings once the player has the item.
     */
    internal fun setInitialContentDependentStates(
        playbackInformation: JasperPlaybackInformation,
        isLive: Publisher<Boolean>,
        playerState: Publisher<JasperPlayerState>,
        manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>,
    ) {
        // Initial track settings are applied before WebVTT monitoring starts; both read the same
        // validation-state publisher.
        tracksHelper.applyInitialTracksSettings(manifestWebVTTValidationState)
        // Passes the manifest's WebVTT URL with the validation stream, so the tracks helper can
        // follow validation for this asset.
        tracksHelper.monitorWebVTTValidationState(
            playbackInformation.manifestMetadata.manifestWebVTTUrl,
            manifestWebVTTValidationState
        )
        // User settings that depend on the content come last; they receive the live and
        // player-state publishers rather than fixed values.
        userSettingsHelper.applyInitialContentDependentUserSettings(isLive, playerState)
    }
}
