/*
 * Watches a live stream's player state after start and calls onTimeout when buffering lasts longer
 * than the given timeout, recording the outcome in internalState. Each start cancels the previous
 * run through the provider, and cancel stops the current run. A run ends, and its subscription is
 * cancelled, on the first PLAYING state or on a timeout.
 */
package ca.zenvazo.jasper.player.monitor

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.streams.cancellable.Cancellable
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.delay
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher
import kotlin.time.Duration

class LiveBufferingTimeoutMonitor : Cancellable {
    enum class State {
        NOT_STARTED,
        NOT_ENABLED,
        NOT_LIVE,
        MONITORING,
        TIMEOUT,
        COMPLETED
    }

    private val cancellableManagerProvider = CancellableManagerProvider()

    internal var internalState: State by atomic(State.NOT_STARTED)

    internal fun start(
        playerState: Publisher<JasperPlayerState>,
        isLive: Boolean,
        bufferingTimeout: Duration,
        onTimeout: () -> Unit
    ) {
        val cancellableManager = cancellableManagerProvider.cancelPreviousAndCreate()

        if (!isLive) {
            internalState = State.NOT_LIVE
        } else if (bufferingTimeout.inWholeSeconds < 1) {
            internalState = State.NOT_ENABLED
        } else {
            playerState
                .distinctUntilChanged()
                .switchMap {
                    if (it.isBuffering()) {
                        it.just().delay(bufferingTimeout)
                    } else {
                        it.just()
                    }
                }
                .subscribe(cancellableManager) { playerState ->
                    when (playerState) {
                        JasperPlayerState.BUFFERING -> {
                            JasperLogger.getInstance()
                                .w("VST", "Live content buffering exceeded timeout")

                            internalState = State.TIMEOUT
                            // Cancelled before onTimeout so that no later state from this run
                            // changes internalState after TIMEOUT.
                            cancellableManager.cancel()
                            onTimeout()
                        }

                        JasperPlayerState.PLAYING -> {
                            JasperLogger.getInstance()
                                .d("VST", "Live content playing")

                            internalState = State.COMPLETED
                            cancellableManager.cancel()
                        }

                        else -> {
                            // Any other state, delayed or not, only marks the run as active.
                            internalState = State.MONITORING
                        }
                    }
                }
        }
    }

    override fun cancel() {
        cancellableManagerProvider.cancel()
    }
}
