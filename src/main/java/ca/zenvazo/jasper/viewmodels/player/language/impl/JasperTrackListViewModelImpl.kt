/*
 * Builds the two reactive option lists of a player language panel: one for audio tracks and one
 * for text tracks. The audio list is rebuilt from the sorted player audio tracks, the content's
 * spoken language, the current audio selection and any extra audio tracks. The text list is
 * rebuilt from the language-sorted text tracks, which include an appended off option, and the
 * current text selection. Each entry is a JasperOptionListItemViewModelImpl whose selection action
 * calls the injected callbacks. JasperForcedNarrativesHelper runs on every selection so the forced
 * narratives text track follows the audio language.
 */
package ca.zenvazo.jasper.viewmodels.player.language.impl

import ca.zenvazo.jasper.api.capi.models.JasperAudioTrack
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerSubtitleType
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.language.AudioTracksSortStrategy
import ca.zenvazo.jasper.viewmodels.player.language.JasperTrackListViewModel
import ca.zenvazo.jasper.viewmodels.player.language.appendOffOption
import ca.zenvazo.jasper.viewmodels.player.language.sortByDescribedVideoTracksFirst
import ca.zenvazo.jasper.viewmodels.player.language.sortByLanguage
import ca.zenvazo.jasper.viewmodels.player.language.sortBySurroundSoundAndDescribedVideoTracksFirst
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.impl.JasperOptionListItemViewModelImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

/**
 * The close-panel actions and areTextTracksHidden may be null. With a null close action, a
 * selection closes no panel. With a null areTextTracksHidden, the text list's hidden state keeps
 * its MutableListViewModel default.
 */
class JasperTrackListViewModelImpl(
    platform: JasperPlatform,
    setAudioTracksSortStrategy: AudioTracksSortStrategy,
    setImageResource: JasperImageResource,
    shouldHighlightSelected: Boolean,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    areTextTracksHidden: Publisher<Boolean>? = null,
    textTracks: Publisher<List<JasperPlayerTrack.Text>>,
    audioTracks: Publisher<List<JasperPlayerTrack.Audio>>,
    selectedTextTrack: Publisher<JasperPlayerTrack.Text>,
    selectedAudioTrack: Publisher<JasperPlayerTrack.Audio>,
    extraAudioTracks: Publisher<JasperOptional<Array<JasperAudioTrack>>>,
    onExtraAudioTrackSelection: (JasperAudioTrack) -> Unit,
    setTextTrack: (JasperPlayerTrack.Text) -> Unit,
    setAudioTrack: (JasperPlayerTrack.Audio) -> Unit,
    closeAudioPanelAction: (() -> Unit)? = null,
    closeClosedCaptionPanelAction: (() -> Unit)? = null,
    onUserInteraction: (JasperUserInteraction) -> Unit,
    i18N: I18N
) : MutableViewModel(), JasperTrackListViewModel {
    /**
     * Elements are recomputed from the combined publishers. The result holds the player tracks in
     * sorted order, followed by the extra tracks that survive the language filter.
     */
    override val audioTracksList: MutableListViewModel<JasperOptionListItemViewModel> =
        MutableListViewModel<JasperOptionListItemViewModel>().apply {
            // The destructured lambda receives the combined values in the order given here: sorted
            // tracks, spoken-language state, current audio track, extra tracks optional.
            elements = sortAudioTracks(setAudioTracksSortStrategy, audioTracks).safeCombine(
                contentMetadata.mapData { it.spokenLanguage },
                selectedAudioTrack,
                extraAudioTracks
            ).map { (sortedAudioTracks, spokenLanguageState, currentAudioTrack, extraAudioTracksOptional) ->
                val audioTrackLanguages = sortedAudioTracks.map { audioTrackItem ->
                    audioTrackItem.language
                }

                // Selecting a player track closes the audio panel first. It then lets the forced
                // narratives helper pick a text track for the new audio language before
                // setAudioTrack runs. Only after that is the change reported as a user
                // interaction.
                val audioTrackItems = sortedAudioTracks.map { audioTrackItem ->
                    JasperOptionListItemViewModelImpl(
                        setImageResource = setImageResource,
                        shouldHighlightSelected = shouldHighlightSelected,
                        i18n = i18N,
                        optionLabel = with(JasperTrackNameHelper) {
                            // The spoken language held by the metadata state is passed as
                            // originalLanguage, so player tracks can be labelled against the
                            // content's original language. Extra tracks below pass no original
                            // language.
                            audioTrackItem.trackLanguageDisplayName(
                                default = i18N.get(JasperKWordTranslation.LANGUAGES_UNDEFINED_LABEL),
                                i18N = i18N,
                                originalLanguage = spokenLanguageState.value(),
                                platform = platform
                            )
                        },
                        accessibilityLabel = with(JasperTrackNameHelper) {
                            // The accessibility label uses the same fallback and original language
                            // as the display label, but it takes no platform.
                            audioTrackItem.trackLanguageAccessibilityLabel(
                                default = i18N.get(JasperKWordTranslation.LANGUAGES_UNDEFINED_LABEL),
                                i18N = i18N,
                                originalLanguage = spokenLanguageState.value(),
                            )
                        },
                        isSelected = currentAudioTrack == audioTrackItem,
                        platform = platform,
                        onSelectionAction = {
                            closeAudioPanelAction?.invoke()
                            JasperForcedNarrativesHelper.setForcedNarrativeTrackByAudioSelection(
                                textTracks = textTracks,
                                selectedTextTrack = selectedTextTrack,
                                audioTrackLanguage = audioTrackItem.language,
                                setTextTrack = setTextTrack
                            )
                            setAudioTrack(audioTrackItem)
                            onUserInteraction(UserInteractionFactory.audioTrackChange(audioTrackItem))
                        }
                    )
                }

                // Extra tracks are only listed when their language is not already offered by the player tracks
                val extraAudioTracksItems = extraAudioTracksOptional.value?.filter { extraAudioItem ->
                    !audioTrackLanguages.contains(extraAudioItem.language)
                }?.map { extraAudioItem ->
                    JasperOptionListItemViewModelImpl(
                        setImageResource = setImageResource,
                        shouldHighlightSelected = shouldHighlightSelected,
                        i18n = i18N,
                        optionLabel = with(JasperTrackNameHelper) {
                            // Extra tracks get the same undefined-language fallback as player
                            // tracks. Their selection reports the interaction before handing the
                            // track to onExtraAudioTrackSelection, and it never calls
                            // setAudioTrack or the forced narratives helper.
                            extraAudioItem.trackLanguageDisplayName(
                                default = i18N.get(JasperKWordTranslation.LANGUAGES_UNDEFINED_LABEL),
                                i18N = i18N,
                                platform = platform
                            )
                        },
                        accessibilityLabel = with(JasperTrackNameHelper) {
                            extraAudioItem.trackLanguageAccessibilityLabel(
                                default = i18N.get(JasperKWordTranslation.LANGUAGES_UNDEFINED_LABEL),
                                i18N = i18N
                            )
                        },
                        isSelected = false,
                        platform = platform,
                        onSelectionAction = {
                            onUserInteraction(UserInteractionFactory.audioTrackChange(extraAudioItem))
                            onExtraAudioTrackSelection(extraAudioItem)
                        }
                    )
                } ?: listOf()

                // Extra items always have isSelected false, so they are never highlighted, and
                // they always come after the player items. For example, player tracks in en and fr
                // with extras in fr and es give en, fr, es, because the extra fr is dropped. An
                // absent extra optional leaves only the player items.
                audioTrackItems + extraAudioTracksItems
            }
        }

    /**
     * The list is rebuilt whenever the sorted text tracks or the selected text track change.
     */
    override val textTracksList: MutableListViewModel<JasperOptionListItemViewModel> =
        MutableListViewModel<JasperOptionListItemViewModel>().apply {
            // The same sorted publisher, off option included, is passed to the selection helper.
            // So the helper sees forced narratives tracks even though the visible list filters
            // them out.
            val sortedTextTracks = textTracks.sortByLanguage().appendOffOption()
            // Hidden is bound to the publisher only when one was supplied.
            areTextTracksHidden?.let {
                hidden = it
            }
            // Forced narratives tracks are filtered out of the visible items. Selecting a text
            // item does not call setTextTrack directly; it goes through the helper together with
            // the selected audio track, which decides what track is actually set.
            elements = sortedTextTracks.safeCombine(selectedTextTrack)
                .map { (availableTextTracks, currentTextTrack) ->
                    availableTextTracks.filterNot { textItem ->
                        textItem.subtitleType == JasperPlayerSubtitleType.FORCED_NARRATIVES
                    }.map { textItem ->
                        JasperOptionListItemViewModelImpl(
                            setImageResource = setImageResource,
                            shouldHighlightSelected = shouldHighlightSelected,
                        i18n = i18N,
                            optionLabel = with(JasperTrackNameHelper) { textItem.textTrackDisplayName(i18N) },
                            isSelected = isTextTrackSelected(currentTextTrack, textItem),
                            platform = platform,
                            onSelectionAction = {
                                closeClosedCaptionPanelAction?.invoke()
                                JasperForcedNarrativesHelper.setTextTrackByTextSelection(
                                    textTracks = sortedTextTracks,
                                    currentTextTrack = textItem,
                                    selectedAudioTrack = selectedAudioTrack,
                                    setTextTrack = setTextTrack
                                )
                            }
                        )
                    }
                }
        }

    // A forced narratives track is hidden from the list, so the "off" option shows as selected instead
    private fun isForcedNarratives(
        selectedTextTrack: JasperPlayerTrack.Text,
        textTrack: JasperPlayerTrack.Text
    ) = selectedTextTrack.subtitleType == JasperPlayerSubtitleType.FORCED_NARRATIVES && textTrack == JasperPlayerTrack.Text.none

    /**
     * An item counts as selected when it equals the selected track. The none item also counts as
     * selected when the selected track is a forced narratives track, since that track has no
     * visible row. For example, with a forced narratives track in use, the off option is
     * highlighted and no language row is.
     */
    private fun isTextTrackSelected(
        selectedTextTrack: JasperPlayerTrack.Text,
        textTrack: JasperPlayerTrack.Text
    ) = isForcedNarratives(selectedTextTrack, textTrack) || selectedTextTrack == textTrack

    /**
     * This maps the sort strategy to a sorted publisher of audio tracks. Both branches keep the
     * track set and change only the order.
     */
    private fun sortAudioTracks(
        setAudioTracksSortStrategy: AudioTracksSortStrategy,
        audioTracks: Publisher<List<JasperPlayerTrack.Audio>>
    ): Publisher<List<JasperPlayerTrack.Audio>> {
        // The when is exhaustive over the two strategies, so adding a strategy requires a branch
        // here.
        return when (setAudioTracksSortStrategy) {
            // Surround sound and described video tracks are sorted toward the front.
            AudioTracksSortStrategy.ALPHABETICAL_WITH_SURROUND_SOUND_PRIORITY -> {
                audioTracks.sortBySurroundSoundAndDescribedVideoTracksFirst()
            }

            // Only described video tracks are given priority in the order.
            AudioTracksSortStrategy.ALPHABETICAL_WITH_DESCRIBED_VIDEO_PRIORITY -> {
                audioTracks.sortByDescribedVideoTracksFirst()
            }
        }
    }
}
