/*
 * Builds the cast mini controller's view model from publishers on the remote cast use case and the
 * cast configuration. Title, subtitle and images come from a JasperCastSharedViewModel fed the
 * same content item and metadata streams. Visibility, the play/pause button and the progress bar
 * are combined from connection state, player state, live flag, loading flag and ad session flag.
 * Streams that several properties derive from are wrapped with shared(). Taps on the container go
 * to a weakly held delegate to open the expanded controller, while play/pause taps go straight to
 * the remote use case.
 */
package ca.zenvazo.jasper.viewmodels.cast.mini

import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.cast.JasperCastBannerContainerImpl
import ca.zenvazo.jasper.viewmodels.cast.JasperCastSharedViewModel
import ca.zenvazo.jasper.viewmodels.player.progressbar.impl.JasperProgressBarViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarMarker
import ca.zenvazo.jasper.player.models.ad.JasperAdBreakType
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class JasperCastMiniMediaControlsViewModelImpl(
    i18N: I18N,
    private val castRemoteUseCase: JasperCastRemoteUseCase,
    configurationUseCase: JasperCastConfigurationUseCase,
    brandImageFlowProvider: JasperImageFlowProvider
) : MutableViewModel(), JasperCastMiniMediaControlsViewModel {

    /**
     * Held through a weak reference, so this view model does not keep the delegate alive; once it
     * is gone, container taps do nothing because the call uses a safe call.
     */
    var delegate: Delegate? by weakAtomicReference()

    private val castContentItem = castRemoteUseCase.castReceiverContentItem.shared()
    private val castConnectionState = castRemoteUseCase.castConnectionState.shared()
    private val castPlayerState = castRemoteUseCase.castPlayerState
    private val progressInMs = castRemoteUseCase.progressInMs
    private val durationInMs = castRemoteUseCase.durationInMs
    private val isAdSessionActive = castRemoteUseCase.isAdSessionActive
    /**
     * Repeated equal values are dropped before the play/pause image, label and hint and the
     * progress bar visibility combine with this flag.
     */
    private val isLive = castRemoteUseCase.isLive.distinctUntilChanged().shared()
    private val isCastSessionLoading = castRemoteUseCase.isCastSessionLoading.shared()
    private val contentMetadata = castRemoteUseCase.contentMetadata.shared()
    private val currentConfiguration = configurationUseCase.configuration

    /**
     * The root is never an accessibility element; the container below carries the label, hint and
     * tap action instead.
     */
    override var isAccessibilityElement: Publisher<Boolean> = false.just()
    private val castSharedViewModel = JasperCastSharedViewModel(
        i18N,
        contentMetadata,
        currentConfiguration,
        castContentItem,
        brandImageFlowProvider
    )

    /**
     * Visible only when connected and the player is not in ERROR, IDLE, UNKNOWN or ENDED. For
     * example, CONNECTED with PAUSED shows the bar, CONNECTED with IDLE hides it, and any other
     * connection state hides it whatever the player state.
     */
    override var hidden: Publisher<Boolean> = castConnectionState.safeCombine(castPlayerState).map { (state, playerState) ->
        state != JasperCastState.CONNECTED || playerState in listOf(
            JasperCastPlayerState.ERROR, JasperCastPlayerState.IDLE, JasperCastPlayerState.UNKNOWN, JasperCastPlayerState.ENDED
        )
    }

    override val shouldShowShimmer = castRemoteUseCase.shouldShowShimmer

    override val contentTitleLabel = castSharedViewModel.contentTitleLabel

    /**
     * The apply block changes the hidden property on the label object taken from the shared view
     * model, so a blank subtitle hides that label.
     */
    override val contentSubtitleLabel = castSharedViewModel.contentSubtitleLabel.apply {
        hidden = text.map(String::isBlank)
    }

    override val container = MutableViewModel().apply {
        // Visible to accessibility whenever the mini controller itself is shown
        accessibilityElement = this@JasperCastMiniMediaControlsViewModelImpl.hidden.reverse()
        // Starts from the localized mini controller phrase and appends only the non-blank parts,
        // each preceded by ", ". For example, title "A" with a blank subtitle gives the phrase
        // then ", A", and two blank parts give the phrase alone.
        accessibilityLabel = contentTitleLabel.text.safeCombine(contentSubtitleLabel.text).map { (title, subtitle) ->
            val accessibilityStrings = listOf(title, subtitle).filter { it.isNotBlank() }
            "${i18N.get(JasperKWordTranslation.ACCESSIBILITY_CAST_MINI_CONTROLLER)}${accessibilityStrings.joinToString(separator = ", ", prefix = if (accessibilityStrings.isEmpty()) "" else ", ")}"
        }
        accessibilityHint = ViewModelAccessibilityHint(
            i18N.get(JasperKWordTranslation.ACCESSIBILITY_CAST_MINI_CONTROLLER_HINT)
        ).just()
        // The delegate is read when the tap happens, so a delegate assigned after construction is
        // still used.
        action = ViewModelAction { delegate?.showExpandedController() }.just()
    }

    override val contentImage = castSharedViewModel.contentImage

    override val contentImageBackground = castSharedViewModel.contentBackgroundImage.apply {
        // The background is hidden while the content item has the same id as the none placeholder.
        hidden = castContentItem.map { it.id == JasperCastContentItem.none.id }
    }

    override val playPauseButton = button {
        // True in PAUSED or PAUSED_AD, and in that case the button shows the play image.
        val isPlayingPublisher = castRemoteUseCase.castPlayerState.map {
            it == JasperCastPlayerState.PAUSED || it == JasperCastPlayerState.PAUSED_AD
        }.distinctUntilChanged().shared()

        // The paused check wins over live. A paused live stream shows play, while a live stream
        // that is not paused shows stop. Anything else shows pause.
        imageResource = isPlayingPublisher.safeCombine(isLive).map { (isPlaying, live) ->
            if (isPlaying) {
                StateSelector(
                    JasperImageResource.PLAY_BUTTON,
                    JasperImageResource.PLAY_BUTTON_HIGHLIGHTED,
                    null,
                    JasperImageResource.PLAY_BUTTON_DISABLED
                )
            } else if (live) {
                StateSelector(
                    JasperImageResource.STOP_BUTTON,
                    JasperImageResource.STOP_BUTTON_HIGHLIGHTED,
                    null,
                    JasperImageResource.STOP_BUTTON_DISABLED
                )
            } else {
                StateSelector(
                    JasperImageResource.PAUSE_BUTTON,
                    JasperImageResource.PAUSE_BUTTON_HIGHLIGHTED,
                    null,
                    JasperImageResource.PAUSE_BUTTON_DISABLED
                )
            }
        }
        // Uses the same precedence as the image, so the spoken label always matches the icon
        // shown.
        accessibilityLabel = isPlayingPublisher.safeCombine(isLive).map { (isPlaying, live) ->
            when {
                isPlaying -> i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON)
                live -> i18N.get(JasperKWordTranslation.ACCESSIBILITY_STOP_BUTTON)
                else -> i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON)
            }
        }
        // Uses the same precedence again and adds an announcement string for each of the three
        // cases.
        accessibilityHint = isPlayingPublisher.safeCombine(isLive).map { (isPlaying, live) ->
            when {
                isPlaying -> ViewModelAccessibilityHint(
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT),
                    announcement = i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT_ANNOUNCEMENT)
                )
                live ->  ViewModelAccessibilityHint(
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_STOP_BUTTON_HINT),
                    announcement = i18N.get(JasperKWordTranslation.ACCESSIBILITY_STOP_BUTTON_HINT_ANNOUNCEMENT)
                )
                else -> ViewModelAccessibilityHint(
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT),
                    announcement = i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT_ANNOUNCEMENT)
                )
            }
        }
        // The button is disabled while the cast session is loading.
        enabled = isCastSessionLoading.reverse()
        action = ViewModelAction { castRemoteUseCase.playPauseButtonInteraction() }.just()
    }

    /**
     * Hidden for live content or during an ad session, where position and duration are not shown;
     * the bar is never an accessibility element.
     */
    override val progressBarViewModel = JasperProgressBarViewModelImpl(progressInMs, durationInMs).apply {
        accessibilityElement = false.just()
        hidden = isLive.safeCombine(isAdSessionActive).map { (live, adSession) -> live || adSession }
    }

    override val bannerContainer = JasperCastBannerContainerImpl(i18N, castRemoteUseCase)

    /**
     * Only breaks that are mid-roll or flagged in-stream become markers, each placed at its
     * millisecond timestamp. For example, a mid-roll at 60000 gives a marker at 60000, while a
     * break that is neither is dropped.
     */
    override val adMarkers = castRemoteUseCase.adBreaks.map {
        it.filter { adBreak ->
            adBreak.type == JasperAdBreakType.MID_ROLL || adBreak.inStreamAd
        }.map { adBreak ->
            JasperSeekBarMarker(adBreak.timestampInMilliseconds)
        }
    }

    /**
     * Implemented by the owner of this view model. Its only caller here is the container's tap
     * action.
     */
    interface Delegate {
        fun showExpandedController()
    }
}
