/*
 * Counts, one second at a time, how long playback has run while the app is in the foreground and
 * not casting. Player state, application state and the casting flag are combined; each emission
 * cancels the current timer and, if all three conditions hold, starts a new one-second repeating
 * timer. The count is never reset here, so it accumulates across pauses.
 */
package ca.zenvazo.jasper.player

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.subscribeOn
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState

import kotlinx.atomicfu.atomic

import org.reactivestreams.Publisher

import kotlin.time.Duration.Companion.seconds

class JasperContinuousPlaybackTracker(
    private val playerState: Publisher<JasperPlayerState>,
    private val isCasting: Publisher<Boolean>,
    private val applicationState: Publisher<ApplicationState>,
    private val timerFactory: TimerFactory = FoundationConfiguration.timerFactory
) {

    /**
     * Starts at zero and only grows, one second per tick.
     */
    val continuousPlaybackDurationInSeconds = Publishers.behaviorSubject(0.seconds)
    private var timer: Timer? by atomic<Timer?>(null)

    fun track(cancellableManager: CancellableManager) {
        trackContinuousPlayback(cancellableManager)
    }

    fun destroy() {
        timer?.cancel()
        timer = null
    }

    private fun trackContinuousPlayback(cancellableManager: CancellableManager) {
        // The subscription lasts until the given manager is cancelled; destroy stops only the
        // timer.
        playerState.safeCombine(applicationState.subscribeOn(UIThreadDispatchQueue()), isCasting)
            .subscribe(cancellableManager) { (playerState, applicationState, isCasting) ->
                val isPlaybackActive = !isCasting && applicationState == ApplicationState.FOREGROUND && playerState == JasperPlayerState.PLAYING
                // Cancelling first keeps a single timer ticking. Because of this, a repeated
                // PLAYING emission restarts the timer, and the part-second already elapsed is
                // lost.
                timer?.cancel()
                if (isPlaybackActive) {
                    timer = timerFactory.repeatable(interval = 1.seconds) {
                        if (isPlaybackActive) {
                            continuousPlaybackDurationInSeconds.value = continuousPlaybackDurationInSeconds.value?.plus(1.seconds)
                        }
                    }
                }
            }
    }
}
