/*
 * Supplies everything the language overlay reads or calls: track, selection, metadata and
 * player-state publishers, plus callbacks that change tracks or report interactions. Selection is
 * split into a publisher of the current track and a setter for each track kind.
 */
package ca.zenvazo.jasper.viewmodels.player.language

import ca.zenvazo.jasper.api.capi.models.JasperAudioTrack
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

interface JasperLanguageOverlayViewModelDependenciesProvider {
    val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    /**
     * An optional array of extra audio tracks; choosing one goes through
     * updateContentWithExtraAudioTrack, not setAudioTrack.
     */
    val extraAudioTracks: Publisher<JasperOptional<Array<JasperAudioTrack>>>
    /**
     * Receives a close-language interaction each time the overlay component closes the language
     * panel.
     */
    val onUserInteraction: (JasperUserInteraction) -> Unit
    val platformInformation: JasperPlatformInformation
    val playerTracks: Publisher<List<JasperPlayerTrack>>
    val selectedAudioTrack: Publisher<JasperPlayerTrack.Audio>
    val selectedTextTrack: Publisher<JasperPlayerTrack.Text>
    val setAudioTrack: (JasperPlayerTrack.Audio) -> Unit
    val setTextTrack: (JasperPlayerTrack.Text) -> Unit
    val updateContentWithExtraAudioTrack: (JasperAudioTrack) -> Unit
    val isCasting: Publisher<Boolean>
    val isClosedCaptionsDisabled: Publisher<Boolean>
    /**
     * A plain value, unlike the state flags below, so it is read once and does not react to later
     * changes.
     */
    val isClosedCaptionsStylingEnabled: Boolean
    val isFloating: Publisher<Boolean>
    /**
     * The overlay component watches this and the picture-in-picture flag to close an open language
     * panel.
     */
    val isFullscreen: Publisher<Boolean>
    val isPictureInPictureActive: Publisher<Boolean>
}
