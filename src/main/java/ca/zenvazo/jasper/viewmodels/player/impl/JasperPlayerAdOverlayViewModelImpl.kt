/*
 * Builds the overlay shown over the player during an ad break. It holds the back, fullscreen,
 * play/pause, cast and close-float buttons, a volume control, tooltips, and labels and a progress
 * bar for ad timing and position. Each property is a publisher derived from the player's streams,
 * localized strings, platform information and cast state. Taps go first to actionDelegate and then
 * to the player or the cast use case. One shared player-state stream feeds shouldDisplayPause,
 * which drives several play/pause properties, and isCasting hides the timing views while this
 * player is being cast.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.api.config.models.isBackArrowEnabled
import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformWebMobileOS
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import com.dralanor.trikot.streams.reactive.promise.Promise
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerAdOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.progressbar.impl.JasperProgressBarViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.volume.impl.JasperVolumeControlViewModelImpl

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

open class JasperPlayerAdOverlayViewModelImpl(
    i18N: I18N,
    internal val player: JasperKorePlayer,
    platformInformation: JasperPlatformInformation,
    shouldBeAccessible: Publisher<Boolean>,
    castRemoteUseCase: JasperCastRemoteUseCase,
    internal val actionDelegate: JasperControlOverlayActionDelegate
) : MutableViewModel(),
    JasperPlayerAdOverlayViewModel {

    internal val playerConfiguration = player.brandConfiguration.playerConfiguration
    /**
     * Shared so that the shouldDisplayPause chain subscribes to the player's state stream once,
     * rather than once per downstream subscriber.
     */
    protected val sharedPlayerState: Publisher<JasperPlayerState> = player.playerState.shared()

    override var accessibilityLabel: Publisher<String> = i18N.get(JasperKWordTranslation.ACCESSIBILITY_AD_CONTAINER).just()
    override var accessibilityHint: Publisher<ViewModelAccessibilityHint> = ViewModelAccessibilityHint(i18N.get(JasperKWordTranslation.ACCESSIBILITY_AD_CONTAINER_HINT)).just()

    /**
     * The tap notifies the delegate and records a BACK interaction before the player navigates
     * back. Note that onUserInteraction also calls actionDelegate.onPlayerInteraction.
     */
    override val backButton = button {
        imageResource = StateSelector(JasperImageResource.BACK_BUTTON, JasperImageResource.BACK_BUTTON_HIGHLIGHTED).just()
        action = ViewModelAction {
            actionDelegate.onPlayerInteraction()
            onUserInteraction(JasperUserInteractionType.BACK.toUserInteraction())
            player.navigateBack()
        }.just()
        // The config is read once at construction, and reverse maps an enabled arrow (true) to
        // hidden = false.
        hidden = playerConfiguration.isBackArrowEnabled().just().reverse()
    }

    override val fullscreenButton = button {
        imageResource = player.isFullscreen.map {
            // The first resource is the normal state and the second is the highlighted state; both
            // follow the current fullscreen flag.
            StateSelector(
                if (it) {
                    JasperImageResource.EXIT_FULLSCREEN
                } else {
                    JasperImageResource.ENTER_FULLSCREEN
                },
                if (it) {
                    JasperImageResource.EXIT_FULLSCREEN_HIGHLIGHTED
                } else {
                    JasperImageResource.ENTER_FULLSCREEN_HIGHLIGHTED
                }
            )
        }
        accessibilityLabel = player.isFullscreen.map {
            if (it) {
                i18N.get(JasperKWordTranslation.EXIT_FULLSCREEN)
            } else {
                i18N.get(JasperKWordTranslation.ENTER_FULLSCREEN)
            }
        }
        action = ViewModelAction {
            actionDelegate.onToggleFullscreen()
        }.just()

        // On iOS mobile web the button is always hidden. Elsewhere it shows only while
        // shouldBeAccessible emits true.
        hidden = if (isIOSWebMobile(platformInformation)) true.just() else shouldBeAccessible.reverse()
    }

    /**
     * All three checks must hold: the web platform, running on mobile, and iOS as the mobile OS.
     */
    internal fun isIOSWebMobile(platformInformation: JasperPlatformInformation): Boolean {
        return platformInformation.platform == JasperPlatform.WEB && platformInformation.isWebOnMobile() &&
            platformInformation.webMobileOS == JasperPlatformWebMobileOS.IOS
    }

    /**
     * distinctUntilChanged drops repeated values, so successive playing states emit true only
     * once. startWith(false) gives new subscribers the play icon before any state arrives.
     */
    internal val shouldDisplayPause = sharedPlayerState
        .map { it.isPlaying() }
        .distinctUntilChanged()
        .startWith(false)
        .shared()

    override val playPauseButton = button {
        hidden = shouldBeAccessible.reverse()
        imageResource = shouldDisplayPause.map { isPlaying ->
            StateSelector(
                if (isPlaying) JasperImageResource.PAUSE_BUTTON else JasperImageResource.PLAY_BUTTON,
                if (isPlaying) JasperImageResource.PAUSE_BUTTON_HIGHLIGHTED else JasperImageResource.PLAY_BUTTON_HIGHLIGHTED
            )
        }
        action = ViewModelAction {
            // Reads the current value at tap time. If it is true (playing), the delegate gets a
            // PAUSE toggle; if it is false, the delegate gets a PLAY toggle.
            Promise.from(shouldDisplayPause).onSuccess { isPlaying ->
                actionDelegate.onTogglePlayPause(if (isPlaying) JasperUserInteractionType.PAUSE else JasperUserInteractionType.PLAY)
            }
        }.just()

        accessibilityHint = shouldDisplayPause.map { isPlaying ->
            ViewModelAccessibilityHint(
                if (isPlaying) {
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT)
                } else {
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT)
                }
            )
        }
    }

    override val playPauseButtonAndroidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint?> =
        shouldDisplayPause.map(PlayPauseButtonAndroidTvAccessibilityHint(i18N))


    /**
     * The volume control reports its interactions through onUserInteraction, so volume changes
     * reach the delegate and the player the same way button taps do.
     */
    override val volumeControl = JasperVolumeControlViewModelImpl(
        player.isMuted,
        player.volume,
        player.platformInformation.isWebOnMobile(),
        VolumeControlSetVolume(player),
        VolumeControlSetMute(player),
        ::onUserInteraction,
        i18N
    )

    /**
     * True only when the cast connection is CONNECTED or CONNECTING and the active cast player id
     * equals this player's id. For example, a connected session for another player gives false.
     * This property must stay declared above the labels that read it, because property
     * initializers run in order.
     */
    internal val isCasting = castRemoteUseCase.castConnectionState
        .safeCombine(castRemoteUseCase.activePlayerId)
        .map { (connectionState, playerId) ->
            listOf(JasperCastState.CONNECTED, JasperCastState.CONNECTING).contains(connectionState) &&
                playerId == player.playerId
        }

    override val adBreakTimestampLabel: LabelViewModel = label {
        // Current time and duration are combined, and AdBreakTimestampLabelFormatter turns the
        // pair into the label text.
        text = player.adBreakCurrentTime.safeCombine(player.adBreakDuration).map(AdBreakTimestampLabelFormatter)
        hidden = isCasting
    }

    override val adBreakCounterLabel: LabelViewModel = label {
        // The casting flag is passed to the formatter together with the ad position and total.
        text = safeCombine(player.adBreakAdPosition, player.adBreakTotalAds, isCasting).map(AdBreakCounterLabelFormatter(i18N))
        // Hidden only when casting and the break has at most one ad. For example, casting with 3
        // ads keeps the label visible, and so does a single ad without casting.
        hidden = isCasting.safeCombine(player.adBreakTotalAds)
            .map { (isCasting, totalAds) ->
                isCasting && 1 >= totalAds
            }
    }

    override val adBreakDurationLabel: LabelViewModel = label {
        text = player.adBreakDuration.map { it.toTimestamp() }
        hidden = isCasting
    }

    override val adBreakCurrentTimeLabel: LabelViewModel = label {
        text = player.adBreakCurrentTime.map { it.toTimestamp() }
        hidden = isCasting
    }

    override val adBreakRemainingTimeLabel: LabelViewModel = label {
        // Uses the same current-time and duration pair as the timestamp label, but formats it
        // through AdBreakRemainingTimeLabelFormatter.
        text = player.adBreakCurrentTime.safeCombine(player.adBreakDuration).map(AdBreakRemainingTimeLabelFormatter(i18N))
        hidden = isCasting
    }

    /**
     * The progress bar tracks ad-break time rather than content time. Its hidden state is set
     * after construction through apply.
     */
    override val progressBar = JasperProgressBarViewModelImpl(
        player.adBreakCurrentTime,
        player.adBreakDuration
    ).apply { hidden = isCasting }

    /**
     * The configurator receives this while construction is still under way, so properties declared
     * below this line are not yet set during that call.
     */
    override val adBreakLearnMoreButton = button(AdBreakLearnMoreButtonConfigurator(i18N, this))


    override val adBreakClickThroughUrl = label {
        text = player.adBreakClickThroughUrl
    }

    override val castButton = button {
        imageResource = StateSelector(JasperImageResource.CAST_BUTTON, JasperImageResource.CAST_BUTTON_HIGHLIGHTED).just()
        hidden = shouldBeAccessible.reverse()
        // The delegate is notified before the cast selection popup opens.
        action = ViewModelAction {
            actionDelegate.onPlayerInteraction()
            castRemoteUseCase.openCastSelectionPopup()
        }.just()
    }
    override val castButtonTooltip = label {
        text = i18N.get(JasperKWordTranslation.CHROMECAST_PICKER_TITLE).just()
    }
    override val playPauseButtonTooltip = label {
        text = player.playerState.map {
            if (it.isPlaying()) {
                i18N.get(JasperKWordTranslation.PAUSE_BUTTON)
            } else {
                i18N.get(JasperKWordTranslation.PLAY_BUTTON)
            }
        }
    }
    override val fullScreenButtonTooltip = label {
        text = player.isFullscreen.map {
            if (it) {
                i18N.get(JasperKWordTranslation.EXIT_FULLSCREEN)
            } else {
                i18N.get(JasperKWordTranslation.ENTER_FULLSCREEN)
            }
        }
    }
    override val closeFloatPlayerButton = button {
        // When floating is disabled, the button is always hidden. Otherwise it shows only while
        // the player is floating.
        hidden = if (player.isFloatingEnabled) player.isFloating.reverse() else true.just()
        // The same image is used for both the normal and the selected state.
        imageResource = StateSelector(JasperImageResource.CLOSE_BUTTON, selected = JasperImageResource.CLOSE_BUTTON).just()
        action = ViewModelAction {
            // The CLOSE_FLOAT_PLAYER interaction is recorded before the player leaves floating
            // mode.
            onUserInteraction(JasperUserInteractionType.CLOSE_FLOAT_PLAYER.toUserInteraction())
            player.setIsFloating(false)
        }.just()
    }

    /**
     * Notifies the delegate first and then forwards the interaction to the player. The back
     * button, the close-float button and the volume control all use this path.
     */
    internal fun onUserInteraction(userInteraction: JasperUserInteraction) {
        actionDelegate.onPlayerInteraction()
        player.onUserInteraction(userInteraction)
    }

    companion object {
        private const val TAG = "JasperPlayerAdOverlayViewModel"
    }
}
