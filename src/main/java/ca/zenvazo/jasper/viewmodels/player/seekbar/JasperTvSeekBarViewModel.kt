package ca.zenvazo.jasper.viewmodels.player.seekbar

import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint
import ca.zenvazo.jasper.viewmodels.base.JasperTvSeekbarRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction

import com.dralanor.trikot.streams.cancellable.CancellableManager

import org.reactivestreams.Publisher

/**
 * Seekbar with TV remote navigation, focus tracking and per-platform accessibility values.
 */
interface JasperTvSeekBarViewModel : JasperSeekBarViewModel {
    /**
     * Publisher time stamp which emits values as the TV seekbar is scrubbed
     */
    val tvProgress: Publisher<Long>

    /**
     * View model for the seek bar's tooltip used on TV platforms.
     */
    val tvSeekBarTooltip: JasperTvSeekBarTooltipViewModel

    /**
     * Tracks which control holds focus. PLAY_PAUSE_BUTTON_LIVE_NO_DVR is used when there is no
     * seekbar to focus.
     */
    val focusState: Publisher<JasperTvSeekbarFocusState>

    /**
     * Remote actions are split by key release and key press.
     */
    val keyUpRemoteAction: JasperViewModelTvAction<JasperTvSeekbarRemoteAction>
    val keyDownRemoteAction: JasperViewModelTvAction<JasperTvSeekbarRemoteAction>

    val accessibilityAnnouncementPublisher: Publisher<String>

    /**
     * Subscriptions are tied to the player's cancellable manager, so they end when the manager is
     * cancelled.
     */
    fun startMonitoring(playerCancellableManager: CancellableManager)

    fun onContainerFocusChanged(isFocused: Boolean)

    /**
     * Set accessibility role that will be attached to the seekbar for TVs.
     *
     */
    val webTvAccessibilityRole: Publisher<String>

    /**
     * Set accessibility hint that will be attached to the seekbar for Android TVs.
     *
     */
    val androidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint>

    /**
     * Set accessibility label that will be attached to the seekbar for Android TVs.
     *
     */
    val androidTvAccessibilityLabel: Publisher<String>

    /**
     * Set should set seekbar as button class that will be attached to the seekbar for Android TVs.
     *
     */
    val androidTvShouldSetSeekbarAsButtonClass: Publisher<Boolean>
}
