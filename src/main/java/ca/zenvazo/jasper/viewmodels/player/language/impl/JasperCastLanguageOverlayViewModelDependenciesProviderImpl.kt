/*
 * Supplies the language overlay's inputs while casting. The selected audio and text tracks and the
 * content metadata come from the cast remote use case. Both track setters forward to that use case
 * through setTrack, and the captions-disabled flag is derived from the cast configuration. Every
 * other input is a fixed value describing a casting session that is not fullscreen,
 * picture-in-picture or floating.
 */
package ca.zenvazo.jasper.viewmodels.player.language.impl

import ca.zenvazo.jasper.api.capi.models.JasperAudioTrack
import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModelDependenciesProvider

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared

import kotlin.reflect.KFunction

import org.reactivestreams.Publisher

class JasperCastLanguageOverlayViewModelDependenciesProviderImpl constructor(
    private val castRemoteUseCase: JasperCastRemoteUseCase,
    configurationUseCase: JasperCastConfigurationUseCase
) : JasperLanguageOverlayViewModelDependenciesProvider {
    /**
     * Emits an empty list, so this provider exposes no track list of its own.
     */
    override val playerTracks: Publisher<List<JasperPlayerTrack>> = just(emptyList())
    /**
     * shared() lets several subscribers reuse one upstream subscription instead of each
     * subscribing to the remote use case.
     */
    override val selectedAudioTrack: Publisher<JasperPlayerTrack.Audio> = castRemoteUseCase.selectedAudioTrack.shared()
    /**
     * Audio and text selection both go through the same setTrack, because setActiveTrack accepts
     * any JasperPlayerTrack.
     */
    override val setAudioTrack = ::setTrack
    override val selectedTextTrack: Publisher<JasperPlayerTrack.Text> = castRemoteUseCase.selectedTextTrack.shared()
    override val setTextTrack = ::setTrack
    override val isFullscreen: Publisher<Boolean> = just(false)
    override val isPictureInPictureActive: Publisher<Boolean> = just(false)
    override val isCasting: Publisher<Boolean> = just(true)
    override val isFloating: Publisher<Boolean> = just(false)
    /**
     * Inverts the configured enabled flag, so enabled captions give false here and disabled
     * captions give true.
     */
    override val isClosedCaptionsDisabled: Publisher<Boolean> =
        configurationUseCase.configuration
            .map { configuration ->
                configuration.playerConfiguration?.closedCaptions.isEnabled()
            }
            .reverse()

    /**
     * The platform stays UNINITIALIZED because no local player platform applies while casting.
     */
    override val platformInformation: JasperPlatformInformation = JasperPlatformInformation(JasperPlatform.UNINITIALIZED)
    override val isClosedCaptionsStylingEnabled: Boolean = false
    /**
     * Passed through as is, unlike the track streams, which are shared.
     */
    override val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>> = castRemoteUseCase.contentMetadata
    /**
     * An empty optional signals that there are no extra audio tracks to offer.
     */
    override val extraAudioTracks: Publisher<JasperOptional<Array<JasperAudioTrack>>> =
        just(JasperOptional(null))
    /**
     * Both callbacks are no-ops, so user interactions and extra audio tracks have no effect while
     * casting.
     */
    override val onUserInteraction: (JasperUserInteraction) -> Unit = { }
    override val updateContentWithExtraAudioTrack: (JasperAudioTrack) -> Unit = { }

    internal fun setTrack(track: JasperPlayerTrack) {
        castRemoteUseCase.setActiveTrack(track)
    }
}
