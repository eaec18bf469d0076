/*
 * Builds the three TV overlay panels for audio, closed captions and playback speed from reactive
 * player streams, and routes a user's choice back to the player through the callbacks it is given.
 * The audio and text option lists come from a shared track list view model. The playback speed
 * list is built here from the speed options combined with the selected speed. For each panel, a
 * separate stream gives the index of the selected option, looked up in a list ordered for that
 * panel. Each panel's hidden flag is the inverse of its enabled flag, except audio, which is never
 * hidden.
 */
package ca.zenvazo.jasper.viewmodels.player.tv.settings.impl

import ca.zenvazo.jasper.api.capi.models.JasperAudioTrack
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerSubtitleType
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.language.AudioTracksSortStrategy
import ca.zenvazo.jasper.viewmodels.player.language.appendOffOption
import ca.zenvazo.jasper.viewmodels.player.language.sortByLanguage
import ca.zenvazo.jasper.viewmodels.player.language.sortBySurroundSoundAndDescribedVideoTracksFirst
import ca.zenvazo.jasper.viewmodels.player.language.impl.JasperTrackListViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperPlaybackSpeedOptionsTV
import ca.zenvazo.jasper.viewmodels.player.settings.impl.JasperOptionListItemViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelsViewModel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel

import org.reactivestreams.Publisher

/**
 * Every dependency arrives through the constructor, and all panels are wired once during
 * construction, so there are no mutable fields to keep in sync later.
 */
internal class JasperTvPanelsViewModelImpl(
    platform: JasperPlatform,
    i18N: I18N,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    audioTracks: Publisher<List<JasperPlayerTrack.Audio>>,
    textTracks: Publisher<List<JasperPlayerTrack.Text>>,
    playbackSpeeds: Publisher<JasperPlaybackSpeedOptionsTV>,
    selectedAudioTrack: Publisher<JasperPlayerTrack.Audio>,
    extraAudioTracks: Publisher<JasperOptional<Array<JasperAudioTrack>>>,
    updateContentWithExtraAudioTrack: (JasperAudioTrack) -> Unit,
    updateContentOnAudioCodecChanged: (JasperPlayerTrack.Audio) -> Unit,
    setAudioTrack: (JasperPlayerTrack.Audio) -> Unit,
    selectedTextTrack: Publisher<JasperPlayerTrack.Text>,
    setTextTrack: (JasperPlayerTrack.Text) -> Unit,
    selectedPlaybackSpeed: Publisher<Float>,
    setPlaybackSpeed: (Float, Boolean) -> Unit,
    closeAudioPanelAction: () -> Unit,
    closeClosedCaptionPanelAction: () -> Unit,
    closePlaybackSpeedPanelAction: () -> Unit,
    onUserInteraction: (interaction: JasperUserInteraction) -> Unit,
    isClosedCaptionsEnabled: Publisher<Boolean>,
    isPlaybackSpeedEnabled: Publisher<Boolean>
) : JasperTvPanelsViewModel {

    /**
     * Audio tracks with surround and described video first; the selected audio index is looked up
     * in this order, and shared() lets that combine subscribe to one upstream chain.
     */
    private val sortedAudioTracks = audioTracks.sortBySurroundSoundAndDescribedVideoTracksFirst().shared()
    /**
     * Text tracks sorted by language with an off option added, shared for the text index stream.
     */
    private val textTracksWithOffOption = textTracks.sortByLanguage().appendOffOption().shared()

    /**
     * Owns the audio and text option lists that the panels display; its selection callbacks close
     * the right panel and forward the chosen track.
     */
    private val trackListViewModel = JasperTrackListViewModelImpl(
        platform = platform,
        setAudioTracksSortStrategy = AudioTracksSortStrategy.ALPHABETICAL_WITH_SURROUND_SOUND_PRIORITY,
        setImageResource = JasperImageResource.TV_PANEL_SELECTED_ICON,
        shouldHighlightSelected = false,
        contentMetadata = contentMetadata,
        areTextTracksHidden = null,
        textTracks = textTracks,
        audioTracks = audioTracks,
        selectedTextTrack = selectedTextTrack,
        selectedAudioTrack = selectedAudioTrack,
        extraAudioTracks = extraAudioTracks,
        onExtraAudioTrackSelection = {
            closeAudioPanelAction()
            updateContentWithExtraAudioTrack(it)
        },
        setTextTrack = setTextTrack,
        setAudioTrack = { audioTrack ->
            if (platform == JasperPlatform.WEB_TV) {
                // On web TV, switching between surround and non-surround tracks goes through a content update
                Promise.from(selectedAudioTrack).onSuccess { selectedAudioTrack ->
                    if (selectedAudioTrack.isSurroundSound != audioTrack.isSurroundSound) {
                        // The panel is closed before the content update starts, so it is not left
                        // open over the reloading content.
                        closeAudioPanelAction()
                        updateContentOnAudioCodecChanged(audioTrack)
                    } else {
                        // Same surround setting as the current track, so a direct track switch is
                        // enough.
                        setAudioTrack(audioTrack)
                    }
                }
            } else {
                // On every platform other than web TV, a selection always goes straight to
                // setAudioTrack.
                setAudioTrack(audioTrack)
            }
        },
        closeAudioPanelAction = closeAudioPanelAction,
        closeClosedCaptionPanelAction = closeClosedCaptionPanelAction,
        onUserInteraction = onUserInteraction,
        i18N = i18N
    )

    /**
     * Rebuilt whenever the speed options or the selected speed emit, so the selected mark follows
     * external speed changes. Each item closes the panel before applying its speed.
     */
    private val playbackSpeedList = MutableListViewModel<JasperOptionListItemViewModel>().apply {
        elements = playbackSpeeds.safeCombine(selectedPlaybackSpeed).map { (tvPlaybackSpeeds, playbackSpeed) ->
            tvPlaybackSpeeds.options.map { tvPlaybackSpeed ->
                JasperOptionListItemViewModelImpl(
                    setImageResource = JasperImageResource.TV_PANEL_SELECTED_ICON,
                    shouldHighlightSelected = false,
                    i18n = i18N,
                    optionLabel = tvPlaybackSpeed.label,
                    isSelected = tvPlaybackSpeed.value == playbackSpeed,
                    platform = platform,
                    onSelectionAction = {
                        closePlaybackSpeedPanelAction()
                        setPlaybackSpeed(tvPlaybackSpeed.value, false)
                    }
                )
            }
        }
    }

    /**
     * Position of the selected track in the surround-first order, or -1 when no track equals it.
     * For example, with [English 5.1, English, French] and French selected, the index is 2.
     */
    private val currentAudioTrackIndex = sortedAudioTracks.safeCombine(selectedAudioTrack).map { (availableAudioTracks, currentAudioTrack) ->
        availableAudioTracks.indexOfFirst { audioTrack ->
            audioTrack == currentAudioTrack
        }
    }

    /**
     * The text options start with an off entry and do not show forced narratives, which show as
     * off, so the index is looked up in this list as the panel shows it and not in the raw text
     * tracks. If nothing equals the selected track, the index is -1.
     */
    private val currentTextTrackIndex = textTracksWithOffOption.safeCombine(selectedTextTrack).map { (availableTextTracks, currentTextTrack) ->
        availableTextTracks.filterNot { it.subtitleType == JasperPlayerSubtitleType.FORCED_NARRATIVES }.indexOfFirst { textTrack ->
            textTrack == currentTextTrack ||
                (textTrack == JasperPlayerTrack.Text.none && currentTextTrack.subtitleType == JasperPlayerSubtitleType.FORCED_NARRATIVES)
        }
    }

    /**
     * Compares floats exactly, so with options 0.5, 1.0 and 1.5 a selected speed of 1.0 gives 1,
     * while 1.25 matches nothing and gives -1.
     */
    private val currentPlaybackSpeedIndex = playbackSpeeds.safeCombine(selectedPlaybackSpeed).map { (tvPlaybackSpeeds, playbackSpeed) ->
        tvPlaybackSpeeds.options.indexOfFirst { tvPlaybackSpeed -> tvPlaybackSpeed.value == playbackSpeed }
    }

    /**
     * Audio is always offered, so its hidden flag is a constant false rather than depending on a
     * setting.
     */
    override val audioTracksPanel: JasperTvPanelOverlayViewModel = JasperTvPanelOverlayViewModelImpl(
        imageResource = JasperImageResource.TV_PANEL_AUDIO_ICON,
        titleText = i18N.get(JasperKWordTranslation.LANGUAGE_PANEL_AUDIO_TV_TITLE),
        elements = trackListViewModel.audioTracksList.elements,
        currentSelectedIndex = currentAudioTrackIndex,
        hidden = just(false),
        panelType = JasperPanel.TV_AUDIO,
        i18N = i18N
    )

    /**
     * Hidden is the inverse of isClosedCaptionsEnabled: enabled true gives hidden false, and the
     * panel appears.
     */
    override val textTracksPanel: JasperTvPanelOverlayViewModel =
        JasperTvPanelOverlayViewModelImpl(
            imageResource = JasperImageResource.TV_PANEL_CLOSED_CAPTIONS_ICON,
            titleText = i18N.get(JasperKWordTranslation.LANGUAGE_PANEL_CLOSED_CAPTIONS_TV_TITLE),
            elements = trackListViewModel.textTracksList.elements,
            currentSelectedIndex = currentTextTrackIndex,
            hidden = isClosedCaptionsEnabled.reverse(),
            panelType = JasperPanel.TV_CLOSED_CAPTIONS,
            i18N = i18N
        )

    /**
     * The speed panel uses the list built above, not the track list view model, and it is shown
     * only while isPlaybackSpeedEnabled emits true.
     */
    override val playbackSpeedPanel: JasperTvPanelOverlayViewModel =
        JasperTvPanelOverlayViewModelImpl(
            imageResource = JasperImageResource.TV_PANEL_PLAYBACK_SPEED_ICON,
            titleText = i18N.get(JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_TV_PANEL_TITLE),
            elements = playbackSpeedList.elements,
            currentSelectedIndex = currentPlaybackSpeedIndex,
            hidden = isPlaybackSpeedEnabled.reverse(),
            panelType = JasperPanel.TV_PLAYBACK_SPEED,
            i18N = i18N
        )
}
