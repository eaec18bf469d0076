/*
 * Extends the shared ad overlay for TV remotes by tracking whether the overlay is expanded, and
 * derives a HIDDEN, EXPANDED or COLLAPSED state from that flag and from whether an ad is playing.
 * Remote keys and the start of an ad call expandThenCollapseLater, which sets the flag and
 * restarts a single collapse timer. startMonitoring must be called so the overlay reacts to ads
 * starting and ending and cancels the timer on teardown.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.viewmodels.base.JasperTvGenericRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperTvPlayerAdOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.TvAdOverlayState
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.LabelViewModel
import org.reactivestreams.Publisher
import kotlin.time.Duration

/**
 * The ad overlay on TV. While an ad plays it starts EXPANDED (counter, progress and play/pause
 * shown) and COLLAPSES once the remote has been idle for hideButtonDelay; any key expands it again.
 * Outside ads it is HIDDEN.
 */
class JasperTvPlayerAdOverlayViewModelImpl(
    i18n: I18N,
    player: JasperKorePlayer,
    platformInformation: JasperPlatformInformation,
    controlsShouldBeAccessible: Publisher<Boolean>,
    castRemoteUseCase: JasperCastRemoteUseCase,
    delegate: JasperControlOverlayActionDelegate,
    private val isPlayingAd: Publisher<Boolean>,
    private val timerFactory: TimerFactory,
    private val hideButtonDelay: Duration,
) : JasperPlayerAdOverlayViewModelImpl(
    i18n,
    player,
    platformInformation,
    controlsShouldBeAccessible,
    castRemoteUseCase,
    delegate
), JasperTvPlayerAdOverlayViewModel {

    /**
     * Starts as true, so an ad that plays before any timer has fired shows as EXPANDED.
     */
    private val isExpanded: BehaviorSubject<Boolean> = Publishers.behaviorSubject(true)
    /**
     * Holds at most one pending collapse, because every restart cancels the previous timer before
     * replacing it.
     */
    private var collapseTimer: Timer? = null

    override val currentAdBreakAdPosition: Publisher<Int> = player.adBreakAdPosition

    override val adBreakCounterOrAdIsPlayingLabel: LabelViewModel = label {
        text = adBreakCounterLabel.text
        hidden = adBreakCounterLabel.hidden
    }

    /**
     * Not playing an ad overrides everything: (false, true) gives HIDDEN, (true, true) gives
     * EXPANDED and (true, false) gives COLLAPSED. distinctUntilChanged stops repeated key presses
     * from emitting EXPANDED again.
     */
    override val state: Publisher<TvAdOverlayState> = isPlayingAd.safeCombine(isExpanded)
        .map { (playingAd, expanded) ->
            when {
                !playingAd -> TvAdOverlayState.HIDDEN
                expanded -> TvAdOverlayState.EXPANDED
                else -> TvAdOverlayState.COLLAPSED
            }
        }
        .distinctUntilChanged()

    override val remoteAction: JasperViewModelTvAction<JasperTvGenericRemoteAction> =
        JasperViewModelTvAction { action ->
            when (action) {
                // BACK is the only key that returns false, and it neither expands the overlay nor
                // restarts the timer.
                JasperTvGenericRemoteAction.BACK -> false
                JasperTvGenericRemoteAction.SELECT,
                JasperTvGenericRemoteAction.PLAY_PAUSE,
                JasperTvGenericRemoteAction.PLAY,
                JasperTvGenericRemoteAction.PAUSE -> {
                    expandThenCollapseLater()
                    // SELECT and every play/pause key first expand the overlay, then run whatever
                    // action the inherited playPauseButton currently holds.
                    Promise.from(playPauseButton.action).onSuccess { it.execute() }
                    true
                }
                else -> {
                    expandThenCollapseLater()
                    true
                }
            }
        }

    /**
     * Each ad break opens expanded and collapses after the delay.
     */
    fun startMonitoring(cancellableManager: CancellableManager) {
        // distinctUntilChanged stops repeated true values from restarting the timer during the
        // same break.
        isPlayingAd.distinctUntilChanged().subscribe(cancellableManager) { playingAd ->
            if (playingAd) {
                expandThenCollapseLater()
            } else {
                // When the ad ends, the pending collapse is dropped and the flag is reset, so the
                // next break opens expanded.
                collapseTimer?.cancel()
                isExpanded.value = true
            }
        }
        // Cancelling through the manager stops a pending timer from setting isExpanded after
        // teardown.
        cancellableManager.add { collapseTimer?.cancel() }
    }

    private fun expandThenCollapseLater() {
        isExpanded.value = true
        collapseTimer?.cancel()
        // With a 5 second delay, for example, keys pressed at 0 s and 3 s collapse the overlay at
        // 8 s, because the second key cancels the first timer.
        collapseTimer = timerFactory.single(hideButtonDelay) {
            isExpanded.value = false
        }
    }
}
