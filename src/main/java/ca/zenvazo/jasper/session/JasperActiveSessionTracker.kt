/*
 * Counts whole seconds of active playback into a behavior subject that starts at 0. track wires
 * three subscriptions: one combines player state, application state and casting to start or stop a
 * one-second repeating timer, and two reset the count to 0 when the app goes to the background or
 * casting starts. The count grows only while the player is playing content or an ad, with no
 * casting and the app not in the background. destroy cancels the running timer, while the
 * subscriptions last until the cancellable manager passed to track is cancelled.
 */
package ca.zenvazo.jasper.session

import ca.zenvazo.jasper.player.JasperPlayerState
import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.subscribeOn
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.atomicfu.atomic
import org.reactivestreams.Publisher

class JasperActiveSessionTracker(
    private val playerState: Publisher<JasperPlayerState>,
    private val isCasting: Publisher<Boolean>,
    private val applicationState: Publisher<ApplicationState>,
    private val timerFactory: TimerFactory = FoundationConfiguration.timerFactory
) {
    val activeSessionDurationInSeconds: BehaviorSubject<Int> = Publishers.behaviorSubject(0)

    /**
     * Held atomically because it is replaced from subscription callbacks and cleared by destroy;
     * each combined emission cancels the previous timer before any new one is stored.
     */
    private var timer: Timer? by atomic(null)

    fun track(cancellableManager: CancellableManager) {
        trackActiveSessionDuration(cancellableManager)
        resetActiveSessionDurationWhenStartingCast(cancellableManager)
        resetActiveSessionDurationWhenApplicationGoesInBackground(cancellableManager)
    }

    fun destroy() {
        timer?.cancel()
        timer = null
    }

    private fun resetActiveSessionDurationWhenApplicationGoesInBackground(cancellableManager: CancellableManager) {
        applicationState
            .filter { it == ApplicationState.BACKGROUND }
            .subscribe(cancellableManager) {
                resetActiveSession()
            }
    }

    /**
     * distinctUntilChanged plus withPreviousValue make this fire only when a false value is
     * followed by true; a previous value that is true or null does not reset.
     */
    private fun resetActiveSessionDurationWhenStartingCast(cancellableManager: CancellableManager) {
        isCasting
            .distinctUntilChanged()
            .withPreviousValue()
            .filter { (previous, current) -> previous == false && current }
            .subscribe(cancellableManager) {
                resetActiveSession()
            }
    }

    private fun resetActiveSession() {
        activeSessionDurationInSeconds.value = 0
    }

    private fun trackActiveSessionDuration(cancellableManager: CancellableManager) {
        safeCombine(
            playerState,
            applicationState.subscribeOn(UIThreadDispatchQueue()),
            isCasting
        ).subscribe(cancellableManager) { (state, appState, casting) ->
            val shouldCount = state in listOf(JasperPlayerState.PLAYING, JasperPlayerState.PLAYING_AD) &&
                !casting &&
                appState != ApplicationState.BACKGROUND
            // Cancelling first means a pause, cast or background stops counting. A repeated
            // PLAYING emission restarts the one-second cadence instead of stacking timers. For
            // example, PLAYING then casting true cancels the timer, shouldCount is false, and the
            // count stays where it was.
            timer?.cancel()
            if (shouldCount) {
                timer = timerFactory.repeatable(1.toDuration(DurationUnit.SECONDS)) {
                    // Increments from the current value, so a reset to 0 between ticks makes the
                    // next tick produce 1.
                    activeSessionDurationInSeconds.value = activeSessionDurationInSeconds.value?.plus(1)
                }
            }
        }
    }
}
