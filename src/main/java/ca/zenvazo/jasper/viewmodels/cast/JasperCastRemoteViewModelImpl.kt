/*
 * Drives the on-device remote control shown while content plays on a cast receiver. It subscribes
 * to the cast use case's publishers for player state, tracks, mute, captions, described video and
 * progress, then derives each label's, button's and seekbar's visibility, enabled state, image and
 * accessibility text from them. Playback buttons call the use case directly, while episodes, info
 * and close go through the weakly held delegate. Keyboard shortcuts resolve the buttons' action
 * publishers and run the same actions. Seeking from the seekbar or the number keys ends in onSeek
 * and then the use case's seekTo.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.api.config.models.isDescribedVideoEnabled
import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.models.JasperTrickPlay
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.toDurationPublisher
import ca.zenvazo.jasper.viewmodels.actionIfVisible
import ca.zenvazo.jasper.viewmodels.base.JasperKeyboardShortcut
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelAction
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.language.hasMultipleLanguages
import ca.zenvazo.jasper.viewmodels.player.seekbar.impl.JasperSeekBarViewModelImpl

import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

/**
 * isLandscape only controls whether the content image is hidden. configurationUseCase decides
 * whether the captions and described-video buttons can appear.
 */
class JasperCastRemoteViewModelImpl(
    i18N: I18N,
    internal val castRemoteUseCase: JasperCastRemoteUseCase,
    configurationUseCase: JasperCastConfigurationUseCase,
    isLandscape: Publisher<Boolean>,
    brandImageFlowProvider: JasperImageFlowProvider
) : MutableViewModel(),
    JasperCastRemoteViewModel,
    JasperControlOverlayActionDelegate {

    /**
     * Navigation that leaves or overlays this screen. While no delegate is set, the episodes, info
     * and close actions do nothing.
     */
    interface Delegate {
        fun close()
        fun openEpisodeSelector()
        fun openInfoPanel()
        fun openLanguagePanel()
    }

    /**
     * Held through a weak reference, so the owner must keep the delegate alive elsewhere. Once the
     * delegate is collected, delegate-backed actions turn into no-ops.
     */
    var delegate: Delegate? by weakAtomicReference()

    // region Private publishers
    private val castContentItem = castRemoteUseCase.castReceiverContentItem.shared()

    /**
     * Several members below read this one stream: isEnded, the seekbar visibility and the
     * play/pause icon, label and hint.
     */
    private val castPlayerState = castRemoteUseCase.castPlayerState.shared()
    /**
     * Only the ENDED state counts. It switches the cast message to its ended text and hides the
     * captions and described-video buttons.
     */
    internal val isEnded = castPlayerState.map { it == JasperCastPlayerState.ENDED }
    internal val isAdSessionActive = castRemoteUseCase.isAdSessionActive.shared()
    internal val isLive = castRemoteUseCase.isLive.shared()
    /**
     * The episodes button is visible only while this emits true.
     */
    internal val isEpisodic = castContentItem.map { it.isEpisodic }
    private val contentMetadata = castRemoteUseCase.contentMetadata.shared()
    internal val isCastSessionLoading = castRemoteUseCase.isCastSessionLoading.shared()
    internal val currentConfiguration = configurationUseCase.configuration.shared()

    /**
     * Audio and text tracks are merged into one list before the language check. When this emits
     * true, the captions and described-video buttons are both hidden.
     */
    internal val hasMultipleTracks = castRemoteUseCase.audioTracks.safeCombine(
        castRemoteUseCase.textTracks
    ).map { (audioTracks, textTracks) -> audioTracks + textTracks }
        .hasMultipleLanguages()

    /**
     * Supplies the title, subtitle and images. This class only overrides their visibility.
     */
    private val castSharedViewModel = JasperCastSharedViewModel(
        i18N = i18N,
        contentMetadata = contentMetadata,
        currentConfiguration = currentConfiguration,
        castReceiverContentItem = castContentItem,
        brandImageFlowProvider = brandImageFlowProvider
    )
    // endregion

    // region JasperCastRemoteViewModel
    override val shouldShowShimmer = castRemoteUseCase.shouldShowShimmer

    /**
     * The title is hidden exactly while the shimmer placeholder is shown.
     */
    override val contentTitleLabel = castSharedViewModel.contentTitleLabel.apply {
        hidden = shouldShowShimmer
    }

    override val contentSubtitleLabel = castSharedViewModel.contentSubtitleLabel.apply {
        // While shimmering, the subtitle is always hidden. Otherwise it is hidden when its text is
        // blank, so "" or "   " hides it. switchMap drops the text subscription whenever the
        // shimmer flag changes.
        hidden = shouldShowShimmer.switchMap { isShimmering ->
            if (isShimmering) just(true) else text.map { it.isBlank() }
        }
    }

    override val contentImage = castSharedViewModel.contentImage.apply {
        hidden = isLandscape
    }

    override val contentImageBackground = castSharedViewModel.contentBackgroundImage.apply {
        // Hidden while no content item is known.
        hidden = castContentItem.map(ContentImageBackgroundMapper)
    }

    /**
     * When playback has ended, the device name is ignored and a fixed message is shown. Otherwise
     * the device name fills the playing-on message, and a null name becomes an empty string.
     */
    override val castMessage = label {
        text = castRemoteUseCase.castDeviceFriendlyName.safeCombine(isEnded)
            .map { (deviceName, ended) ->
                if (ended) {
                    i18N[JasperKWordTranslation.CAST_ENDED_MESSAGE]
                } else {
                    i18N.t(JasperKWordTranslation.CAST_PLAYING_ON_MESSAGE, "device_name" to deviceName.orEmpty())
                }
            }
    }

    /**
     * Remote playback reports no buffered range, so 0 is fixed. Trick play is enabled without
     * thumbnail cues.
     */
    override val seekbar = JasperSeekBarViewModelImpl(
        i18n = i18N,
        currentTimestamp = castRemoteUseCase.progressInMs.toDurationPublisher(),
        totalDuration = castRemoteUseCase.durationInMs.toDurationPublisher(),
        adBreaks = castRemoteUseCase.adBreaks,
        shouldBeAccessible = just(true),
        isLive = isLive,
        isCasting = just(true),
        bufferPercent = just(0),
        trickPlay = just(
            JasperTrickPlay.enabledWithoutCues()
        ),
        useTimeOfDayAsLiveTimestamp = false,
        actionDelegate = this
    ).apply {
        // Hidden for live content or while the player is IDLE. For example, non-live and PLAYING
        // shows the bar, while non-live and IDLE hides it. Repeated equal player states are
        // filtered before the combine.
        hidden = isLive.safeCombine(castPlayerState.distinctUntilChanged())
            .map { (live, playerState) -> live || playerState == JasperCastPlayerState.IDLE }
    }

    override val playPauseButton = button {
        // True for any state other than PLAYING, so a paused or ended receiver offers play. The
        // icon, label and hint below all check showPlay first and then live. For example, a live
        // stream that is playing shows stop, and a non-live one shows pause.
        val playButtonAction = castPlayerState.map { it != JasperCastPlayerState.PLAYING }.distinctUntilChanged().shared()

        enabled = isCastSessionLoading.reverse()
        imageResource = playButtonAction.safeCombine(isLive).map { (showPlay, live) ->
            StateSelector(
                when {
                    showPlay -> JasperImageResource.PLAY_BUTTON
                    live -> JasperImageResource.STOP_BUTTON
                    else -> JasperImageResource.PAUSE_BUTTON
                }
            )
        }
        accessibilityLabel = playButtonAction.safeCombine(isLive).map { (showPlay, live) ->
            when {
                showPlay -> i18N[JasperKWordTranslation.ACCESSIBILITY_PLAY]
                live -> i18N[JasperKWordTranslation.ACCESSIBILITY_STOP]
                else -> i18N[JasperKWordTranslation.ACCESSIBILITY_PAUSE]
            }
        }
        accessibilityHint = playButtonAction.safeCombine(isLive).map { (showPlay, live) ->
            ViewModelAccessibilityHint(
                when {
                    showPlay -> i18N[JasperKWordTranslation.ACCESSIBILITY_PLAY_HINT]
                    live -> i18N[JasperKWordTranslation.ACCESSIBILITY_STOP_HINT]
                    else -> i18N[JasperKWordTranslation.ACCESSIBILITY_PAUSE_HINT]
                }
            )
        }
        // The action always toggles, whatever icon is shown. For live content, the stop icon leads
        // to the same togglePlayPause call.
        action = ViewModelAction { castRemoteUseCase.togglePlayPause() }.just()
    }

    override val backwardButton = button {
        imageResource = just(StateSelector(JasperImageResource.SKIP_BACKWARD_BUTTON))
        accessibilityLabel = just(i18N[JasperKWordTranslation.ACCESSIBILITY_SKIP_BACKWARD])
        enabled = isCastSessionLoading.reverse()
        action = ViewModelAction { castRemoteUseCase.skipBackward() }.just()
    }

    override val forwardButton = button {
        imageResource = just(StateSelector(JasperImageResource.SKIP_FORWARD_BUTTON))
        accessibilityLabel = just(i18N[JasperKWordTranslation.ACCESSIBILITY_SKIP_FORWARD])
        enabled = isCastSessionLoading.reverse()
        action = ViewModelAction { castRemoteUseCase.skipForward() }.just()
    }

    /**
     * Space, Enter and the arrows reuse the buttons' own action publishers, so the keyboard and
     * the taps share one behaviour. The digit keys seek to tenths of the duration: KEY_3 with a
     * 600000 ms duration seeks to 180000 ms. The lambda also reads buttons declared further down,
     * which works because it only runs when a key arrives, after construction has finished. Any
     * other key is ignored.
     */
    override val keyboardAction = JasperViewModelAction<JasperKeyboardShortcut> {
        when (it) {
            JasperKeyboardShortcut.SPACE, JasperKeyboardShortcut.ENTER -> {
                playPauseButton.action.execute()
            }
            JasperKeyboardShortcut.ARROW_LEFT -> {
                backwardButton.action.execute()
            }
            JasperKeyboardShortcut.ARROW_RIGHT -> {
                forwardButton.action.execute()
            }
            JasperKeyboardShortcut.KEY_0 -> seekToPercentage(.0)
            JasperKeyboardShortcut.KEY_1 -> seekToPercentage(.1)
            JasperKeyboardShortcut.KEY_2 -> seekToPercentage(.2)
            JasperKeyboardShortcut.KEY_3 -> seekToPercentage(.3)
            JasperKeyboardShortcut.KEY_4 -> seekToPercentage(.4)
            JasperKeyboardShortcut.KEY_5 -> seekToPercentage(.5)
            JasperKeyboardShortcut.KEY_6 -> seekToPercentage(.6)
            JasperKeyboardShortcut.KEY_7 -> seekToPercentage(.7)
            JasperKeyboardShortcut.KEY_8 -> seekToPercentage(.8)
            JasperKeyboardShortcut.KEY_9 -> seekToPercentage(.9)
            JasperKeyboardShortcut.KEY_M -> {
                muteButton.action.execute()
            }
            JasperKeyboardShortcut.KEY_C -> {
                closedCaptionsButton.action.execute()
            }
            JasperKeyboardShortcut.KEY_D -> {
                describedVideoButton.action.execute()
            }
            JasperKeyboardShortcut.ESCAPE -> {
                closeButton.action.execute()
            }
            else -> {
            }
        }
    }

    /**
     * The image and the label both follow isMuted. The label names what a tap would do, so a muted
     * state reads as unmute.
     */
    override val muteButton = button {
        imageResource = castRemoteUseCase.isMuted.map(MuteButtonImageMapper)
        accessibilityLabel = castRemoteUseCase.isMuted.map { muted ->
            i18N[if (muted) JasperKWordTranslation.ACCESSIBILITY_UNMUTE else JasperKWordTranslation.ACCESSIBILITY_MUTE]
        }
        enabled = isCastSessionLoading.reverse()
        action = ViewModelAction { castRemoteUseCase.toggleMute() }.just()
    }

    override val closedCaptionsButton = button {
        selected = castRemoteUseCase.closedCaptionsState.map { it.isEnabled }.distinctUntilChanged()
        accessibilityLabel = castRemoteUseCase.closedCaptionsState.map { state ->
            i18N[if (state.isEnabled) JasperKWordTranslation.ACCESSIBILITY_CLOSED_CAPTIONS_ON else JasperKWordTranslation.ACCESSIBILITY_CLOSED_CAPTIONS_OFF]
        }
        // Hidden if the configuration disables captions, an ad session is active, playback has
        // ended or multiple tracks exist. The result is kept as a single shared stream because
        // enabled below reads it too.
        hidden = currentConfiguration.map(ClosedCaptionsEnabledMapper)
            .safeCombine(
                isAdSessionActive,
                isEnded,
                hasMultipleTracks
            ).map { (closedCaptionsEnabled, adSessionActive, ended, multipleTracks) ->
                !closedCaptionsEnabled || adSessionActive || ended || multipleTracks
            }.shared()
        action = actionIfVisible { castRemoteUseCase.toggleClosedCaptions() }
        // Enabled only when the button is visible, captions are available and the session is not
        // loading. For example, visible and available but still loading gives false.
        enabled = hidden.safeCombine(
            castRemoteUseCase.closedCaptionsState,
            isCastSessionLoading
        ).map { (isHidden, state, loading) -> !isHidden && state.isAvailable && !loading }.distinctUntilChanged()
        // The icon follows both the selected and the enabled state, so an unavailable captions
        // track changes the image as well as the enabled flag.
        imageResource = selected.safeCombine(enabled).map(ClosedCaptionsImageMapper)
    }

    override val describedVideoButton = button {
        accessibilityLabel = castRemoteUseCase.describedVideoState.map { state ->
            i18N[if (state.isEnabled) JasperKWordTranslation.ACCESSIBILITY_DESCRIBED_VIDEO_ON else JasperKWordTranslation.ACCESSIBILITY_DESCRIBED_VIDEO_OFF]
        }
        // Unlike captions, a described-video track that is unavailable hides this button entirely
        // instead of just disabling it. The other reasons to hide are a disabled configuration, an
        // active ad session, ended playback or multiple tracks.
        hidden = currentConfiguration.safeCombine(
            castRemoteUseCase.describedVideoState,
            isAdSessionActive,
            isEnded,
            hasMultipleTracks
        ).map { (configuration, state, adSessionActive, ended, multipleTracks) ->
            !configuration.playerConfiguration.isDescribedVideoEnabled() || !state.isAvailable || adSessionActive || ended || multipleTracks
        }.distinctUntilChanged().shared()
        action = actionIfVisible { castRemoteUseCase.toggleDescribedVideo() }
        selected = castRemoteUseCase.describedVideoState.map { it.isEnabled }.distinctUntilChanged()
        enabled = isCastSessionLoading.reverse()
        // A single fixed selector carries the normal, highlighted and disabled variants, so no
        // stream is needed to switch icons.
        imageResource = StateSelector(
            JasperImageResource.DESCRIBED_VIDEO_BUTTON,
            JasperImageResource.DESCRIBED_VIDEO_BUTTON_HIGHLIGHTED,
            disabled = JasperImageResource.DESCRIBED_VIDEO_BUTTON_DISABLED
        ).just()
    }

    override val episodesButton = button {
        imageResource = just(StateSelector(JasperImageResource.EPISODES_BUTTON))
        accessibilityLabel = just(i18N[JasperKWordTranslation.ACCESSIBILITY_EPISODES])
        hidden = isEpisodic.reverse()
        action = ViewModelAction { delegate?.openEpisodeSelector() }.just()
    }

    /**
     * The info button has no hidden or enabled stream, so it is not tied to loading or playback
     * state.
     */
    override val infoButton = button {
        imageResource = just(StateSelector(JasperImageResource.INFO_BUTTON))
        accessibilityLabel = just(i18N[JasperKWordTranslation.ACCESSIBILITY_INFO])
        action = ViewModelAction { delegate?.openInfoPanel() }.just()
    }

    /**
     * Built by LanguagesButtonConfigurer, which receives this view model and so can read its
     * shared streams.
     */
    override val languagesButton = button(LanguagesButtonConfigurer(i18N, this))

    override val closeButton = button {
        imageResource = just(StateSelector(JasperImageResource.CLOSE_BUTTON))
        accessibilityLabel = just(i18N[JasperKWordTranslation.ACCESSIBILITY_CLOSE])
        action = ViewModelAction { delegate?.close() }.just()
    }

    /**
     * The banner container is fed by the same use case instance as the controls.
     */
    override val bannerContainer = JasperCastBannerContainerImpl(
        i18N = i18N,
        castRemoteUseCase = castRemoteUseCase
    )
    // endregion

    // region JasperControlOverlayActionDelegate
    override fun onSeek(timestampInMilliseconds: Long, completion: (() -> Unit)?) {
        // The seekbar reaches this method because it was given this view model as actionDelegate.
        // A null completion is wrapped so the use case always receives a callback.
        castRemoteUseCase.seekTo(timestampInMilliseconds) { completion?.invoke() }
    }
    // endregion

    private fun Publisher<ViewModelAction>.execute() {
        // Resolves the action publisher through a Promise and runs the resulting action. This lets
        // keyboard shortcuts trigger the same actions as the buttons.
        Promise.from(this).onSuccess { it.execute() }
    }

    private fun seekToPercentage(percentage: Double) {
        // The duration is multiplied by the fraction and truncated to whole milliseconds. For
        // example, 0.5 of 90001 ms gives 45000.5, which becomes 45000. An empty completion is
        // passed because nothing waits for the seek to finish.
        Promise.from(castRemoteUseCase.durationInMs).onSuccess { durationInMs ->
            onSeek((durationInMs * percentage).toLong()) {}
        }
    }
}
