/*
 * Applies a user's saved player settings to the platform player in two phases. Volume and mute are
 * set immediately. Playback speed and quality are applied once content details are known. The
 * speed is applied asynchronously, on the first playing state after the live flag and native
 * player are available, while the other settings are applied at once. Saved values that are null
 * leave the player untouched, except quality, which is then set to null explicitly.
 */
package ca.zenvazo.jasper.player.helper.impl

import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.isPlaybackSpeedEnabled
import ca.zenvazo.jasper.api.config.models.playbackSpeedsOrDefault
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperPlaybackInformation
import ca.zenvazo.jasper.player.models.JasperVideoQuality
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

class PlatformPlayerUserSettingsHelperImpl(
    private val brandPlayerConfiguration: JasperBrandPlayerConfiguration?,
    private val platformPlayer: JasperPlatformPlayer,
    private val userSettingsUseCase: JasperUserSettingsUseCase,
    private val nativePlayer: Publisher<Any?>,
    private val cancellableManager: CancellableManager
) : PlatformPlayerUserSettingsHelper {
    override fun applyInitialUserSettings(
        playbackInformation: JasperPlaybackInformation
    ) {
        setInitialVolume()
        // This runs synchronously, so the volume and mute state are already applied when this
        // method returns.
        setInitialMuted(playbackInformation.startMuted)
    }

    override fun applyInitialContentDependentUserSettings(
        isLive: Publisher<Boolean>,
        playerState: Publisher<JasperPlayerState>
    ) {
        // The speed is only scheduled here; it is applied later, and this call returns before
        // playback starts.
        setInitialPlaybackSpeed(isLive, playerState)
        setInitialQuality()
    }

    private fun setInitialVolume() {
        userSettingsUseCase.volume?.let {
            platformPlayer.setVolume(it)
        }
    }

    /**
     * A start-muted request takes priority: the saved mute state is consulted only when it is
     * false, so a saved unmuted state cannot override it.
     */
    private fun setInitialMuted(shouldStartMuted: Boolean) {
        if (shouldStartMuted) {
            platformPlayer.setMute(true)
        } else {
            userSettingsUseCase.muted?.let {
                platformPlayer.setMute(it)
            }
        }
    }

    /**
     * The promise resolves only after every combined source has emitted, including a PLAYING
     * state, so the speed is set at most once per call, and only from the first element of the
     * combined value, the live flag.
     */
    private fun setInitialPlaybackSpeed(
        isLive: Publisher<Boolean>,
        playerState: Publisher<JasperPlayerState>
    ) {
        // Restore the saved speed once playback starts, only for non-live content and supported speeds
        Promise.from(
            safeCombine(
                isLive,
                nativePlayer,
                playerState.filter { it == JasperPlayerState.PLAYING }
            ),
            cancellableManager
        ).onSuccess { (isLiveContent) ->
                if (isLiveContent) return@onSuccess

                userSettingsUseCase.playbackSpeed?.let { savedPlaybackSpeed ->
                    val isPlaybackSpeedEnabled = brandPlayerConfiguration?.isPlaybackSpeedEnabled() ?: false
                    if (isPlaybackSpeedEnabled) {
                        val playbackSpeeds = brandPlayerConfiguration.playbackSpeedsOrDefault
                        // An exact match is required. For example, a saved 1.75 is dropped when
                        // the configured list is 1.0, 1.5 and 2.0, and the player keeps its
                        // current speed.
                        if (playbackSpeeds.contains(savedPlaybackSpeed)) {
                            platformPlayer.setPlaybackSpeed(savedPlaybackSpeed)
                        }
                    }
                }
            }
    }

    private fun setInitialQuality() {
        userSettingsUseCase.qualityLevel?.let {
            // With no saved level, null is still passed, so the player is always given an initial
            // quality value.
            platformPlayer.setInitialQualityLevel(JasperVideoQuality.fromString(it))
        } ?: platformPlayer.setInitialQualityLevel(null)
    }
}
