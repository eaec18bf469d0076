/*
 * Selects and applies audio and text tracks on the platform player from the brand configuration
 * and the user's saved settings. applyInitialTracksSettings seeds the user settings once with the
 * playback language and the surround default. It then waits for the manifest WebVTT state and a
 * non-empty track list before applying closed captions, and picks an audio track. Each track
 * choice resolves later through a Promise on platformPlayer.playerTracks tied to the shared
 * cancellableManager. monitorWebVTTValidationState cancels its previous subscription on every call
 * and loads the external WebVTT track whenever the state turns VALID.
 */
package ca.zenvazo.jasper.player.helper.impl

import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.isDescribedVideoEnabled
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.player.JasperManifestWebVTTValidationState
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.helper.PlatformPlayerTracksHelper
import ca.zenvazo.jasper.player.models.isSurroundSoundQualityFilter
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.viewmodels.player.language.audioTracks
import ca.zenvazo.jasper.viewmodels.player.language.getAudioTrack
import ca.zenvazo.jasper.viewmodels.player.language.getTextTrack
import ca.zenvazo.jasper.viewmodels.player.language.textTracks
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import org.reactivestreams.Publisher

internal class PlatformPlayerTracksHelperImpl(
    private val playerConfiguration: JasperPlayerConfiguration,
    private val brandPlayerConfiguration: JasperBrandPlayerConfiguration?,
    private val platformPlayer: JasperPlatformPlayer,
    private val userSettingsUseCase: JasperUserSettingsUseCase,
    private val cancellableManager: CancellableManager
) : PlatformPlayerTracksHelper {

    /**
     * Holds the last requested captions state, even when no text track was actually applied.
     */
    override var closedCaptionsActive: Boolean = false

    /**
     * Once true it stays true, so the seeding in setInitialTracksInUserSettings runs at most once
     * per helper.
     */
    private var initialTracksUserSettingsApplied: Boolean by atomic(false)

    private val webVTTValidationStateMonitorCancellableManagerProvider = CancellableManagerProvider()

    init {
        // Registers the provider with the helper's manager so that cancelling the helper's manager
        // also ends the WebVTT monitoring.
        cancellableManager.add(webVTTValidationStateMonitorCancellableManagerProvider)
    }

    private fun getSurroundSoundEnabledFromBrandPlayerConfig(): Boolean {
        // Yields false when there is no brand configuration or no max streaming quality. Otherwise
        // it reports whether that quality counts as a surround filter.
        return brandPlayerConfiguration?.maxStreamingQuality?.isSurroundSoundQualityFilter() ?: false
    }

    private fun setInitialTracksInUserSettings() {
        if (!initialTracksUserSettingsApplied) {
            // Audio and text languages both come from the same playback language code, lowercased,
            // so "FR" is stored as "fr". This overwrites any stored choice, but only on the first
            // call.
            userSettingsUseCase.audioLanguage = playerConfiguration.playbackLanguage.code.lowercase()
            userSettingsUseCase.textLanguage = playerConfiguration.playbackLanguage.code.lowercase()
            // Apply the default surround sound setting from the brand player configuration
            userSettingsUseCase.surroundSoundActive = getSurroundSoundEnabledFromBrandPlayerConfig()
        }
        // The initial track settings are only written once
        initialTracksUserSettingsApplied = true
    }

    override fun applyInitialTracksSettings(manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>) {
        setInitialTracksInUserSettings()
        setInitialClosedCaptionsState(manifestWebVTTValidationState)

        // Described video is used only when the brand enables it and the saved setting is exactly
        // true; a null setting counts as false.
        val isDescribedVideoActive = brandPlayerConfiguration.isDescribedVideoEnabled() &&
            userSettingsUseCase.describedVideoActive == true
        val isSurroundSoundSelectedByUser =
            getSurroundSoundEnabledFromBrandPlayerConfig() && userSettingsUseCase.surroundSoundActive == true

        setAudioLanguage(
            isDescribedVideoActive,
            isSurroundSoundSelectedByUser,
        )
    }

    private fun setInitialClosedCaptionsState(manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>) {
        // Closed captions must be enabled in the brand player configuration
        if (brandPlayerConfiguration?.closedCaptions.isEnabled()) {

            // Pairs the validation state with a non-empty track list, so captions are decided only
            // once tracks exist.
            val validationStatePlayerTracksPublisher = manifestWebVTTValidationState.safeCombine(
                platformPlayer.playerTracks.filter { playerTracks -> playerTracks.isNotEmpty() }
            )

            Promise.from(
                validationStatePlayerTracksPublisher,
                cancellableManager
            ).onSuccess { pair ->
                val manifestValidationState = pair.first
                // An INVALID manifest forces captions off whatever the user chose. Any other state
                // uses the saved choice, with null treated as off.
                val userClosedCaptions = when (manifestValidationState) {
                    JasperManifestWebVTTValidationState.INVALID -> false
                    else -> userSettingsUseCase.closedCaptionsActive ?: false
                }

                setClosedCaptionsActive(userClosedCaptions)
            }
        }
    }

    override fun setClosedCaptionsActive(
        active: Boolean,
        onChange: ((textTrack: JasperPlayerTrack.Text) -> Unit)?
    ) {
        // Stored before any tracks arrive, so the field reflects the request even if the track
        // list turns out empty.
        closedCaptionsActive = active

        val textTracksPublisher = platformPlayer.playerTracks.textTracks()

        Promise.from(
            textTracksPublisher,
            cancellableManager
        ).onSuccess { textTracks ->
            if (textTracks.isNotEmpty()) {
                // getTextTrack chooses a track from the active flag and the user's settings. When
                // the list is empty, no track is set and onChange is not called.
                val textTrack = textTracks.getTextTrack(active, userSettingsUseCase)

                platformPlayer.setTextTrack(textTrack)

                onChange?.invoke(textTrack)
            }
        }
    }

    override fun setAudioLanguage(
        isDescribedVideo: Boolean,
        isSurroundSound: Boolean,
        onChange: ((audioTrack: JasperPlayerTrack.Audio) -> Unit)?
    ) {
        // Empty track lists are filtered out so the promise settles only on real tracks.
        val audioTracksPublisher = platformPlayer.playerTracks
            .filter { playerTracks -> playerTracks.isNotEmpty() }
            .audioTracks()

        Promise.from(
            audioTracksPublisher,
            cancellableManager
        ).onSuccess { audioTracks ->
            val audioTrack = audioTracks.getAudioTrack(
                isDescribedVideo,
                isSurroundSound,
                userSettingsUseCase
            ).takeIf { it != JasperPlayerTrack.Audio.none }

            // The Audio.none result was mapped to null above, so in that case the player keeps its
            // current audio and onChange is not invoked.
            if (audioTrack != null) {
                platformPlayer.setAudioTrack(audioTrack)
                onChange?.invoke(audioTrack)
            }
        }
    }

    override fun monitorWebVTTValidationState(
        webVTTManifestUrl: String?,
        manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>
    ) {
        // Shadows the class-level manager. Cancelling the previous monitor happens before the
        // early return, so a call with a null URL still stops earlier monitoring.
        val cancellableManager = webVTTValidationStateMonitorCancellableManagerProvider.cancelPreviousAndCreate()

        // The external WebVTT track is only loaded when closed captions are enabled
        // and a WebVTT manifest url is provided
        if (!brandPlayerConfiguration?.closedCaptions.isEnabled() || webVTTManifestUrl == null) return

        manifestWebVTTValidationState.subscribe(
            cancellableManager = cancellableManager,
            onNext = { vttState ->
                if (vttState == JasperManifestWebVTTValidationState.VALID) {
                    // Each VALID emission loads the track again. After a successful load, captions
                    // are reapplied from the saved setting so the new text track can be selected.
                    platformPlayer.loadExternalTextTrack(webVTTManifestUrl).onSuccess {
                        // Apply closed captions user settings
                        setClosedCaptionsActive(userSettingsUseCase.closedCaptionsActive ?: false)
                    }
                }
            }
        )
    }
}
