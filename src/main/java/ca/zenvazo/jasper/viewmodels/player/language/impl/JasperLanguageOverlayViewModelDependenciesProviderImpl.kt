/*
 * Adapts a JasperKorePlayer and the user settings to the language overlay's dependencies, mostly
 * by passing the player's publishers and actions through. The two track setters write the chosen
 * track's language to the user settings before applying the track on the platform player. The
 * closed-caption flags are fixed at construction from the brand configuration.
 */
package ca.zenvazo.jasper.viewmodels.player.language.impl

import ca.zenvazo.jasper.api.capi.models.JasperAudioTrack
import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.config.models.isStylable
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModelDependenciesProvider
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

/**
 * Language overlay dependencies of a local player: the player's tracks and selections, with each
 * choice also kept as the user's preferred language for the next content.
 */
class JasperLanguageOverlayViewModelDependenciesProviderImpl(
    private val player: JasperKorePlayer,
    private val userSettingsUseCase: JasperUserSettingsUseCase
) : JasperLanguageOverlayViewModelDependenciesProvider {

    /**
     * Each publisher here is taken from the player once, at construction, and exposed without any
     * transformation.
     */
    override val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>> = player.contentMetadata
    override val extraAudioTracks: Publisher<JasperOptional<Array<JasperAudioTrack>>> = player.audioTracksOverride
    override val onUserInteraction: (JasperUserInteraction) -> Unit = { player.onUserInteraction(it) }
    override val platformInformation: JasperPlatformInformation = player.platformInformation
    override val playerTracks: Publisher<List<JasperPlayerTrack>> = player.playerTracks
    override val selectedAudioTrack: Publisher<JasperPlayerTrack.Audio> = player.selectedAudioTrack
    override val selectedTextTrack: Publisher<JasperPlayerTrack.Text> = player.selectedTextTrack
    /**
     * The language is stored in the user settings first, and only then is the track applied on the
     * platform player; the text setter below follows the same order.
     */
    override val setAudioTrack: (JasperPlayerTrack.Audio) -> Unit = { track ->
        userSettingsUseCase.audioLanguage = track.language
        player.platformPlayer.setAudioTrack(track)
    }
    override val setTextTrack: (JasperPlayerTrack.Text) -> Unit = { track ->
        userSettingsUseCase.textLanguage = track.language
        player.platformPlayer.setTextTrack(track)
    }
    override val updateContentWithExtraAudioTrack: (JasperAudioTrack) -> Unit = { player.updateContentWithExtraAudioTrack(it) }
    override val isCasting: Publisher<Boolean> = player.isCasting
    /**
     * Computed once and wrapped in just, so the flag never changes during this provider's life;
     * playerConfiguration is read with a safe call.
     */
    override val isClosedCaptionsDisabled: Publisher<Boolean> =
        just(!player.brandConfiguration.playerConfiguration?.closedCaptions.isEnabled())
    /**
     * Also read once at construction, from the same closed-caption configuration as the flag
     * above.
     */
    override val isClosedCaptionsStylingEnabled: Boolean =
        player.brandConfiguration.playerConfiguration?.closedCaptions.isStylable
    override val isFloating: Publisher<Boolean> = player.isFloating
    override val isFullscreen: Publisher<Boolean> = player.isFullscreen
    override val isPictureInPictureActive: Publisher<Boolean> = player.isPictureInPictureActive
}
