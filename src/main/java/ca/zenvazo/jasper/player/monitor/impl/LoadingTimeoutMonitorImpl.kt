/*
 * Reports whether loading exceeded a time limit before the player started. Each call to start
 * resets loadingTimeoutReached to false, races a one-shot timer against the playerStarted stream,
 * and writes the outcome back into that subject.
 */
package ca.zenvazo.jasper.player.monitor.impl

import ca.zenvazo.jasper.player.monitor.LoadingTimeoutMonitor
import ca.zenvazo.jasper.utils.SingleTimerPublisher
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration
import org.reactivestreams.Publisher

class LoadingTimeoutMonitorImpl(
    private val timeoutLimitInSeconds: Int
) : LoadingTimeoutMonitor {

    override val loadingTimeoutReached: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    override fun start(playerStarted: Publisher<Boolean>) {
        // Resetting first means a restart does not show a timeout left over from an earlier run.
        loadingTimeoutReached.setValue(false)

        @OptIn(ExperimentalTime::class)
        val timeoutLimit = timeoutLimitInSeconds.toDuration(DurationUnit.SECONDS)

        // The filter lets a pair through only once the timer has fired or the player has started,
        // and the promise settles on such a value. With a limit of 10 s, a start at 3 s gives
        // false, while no start by 10 s gives true.
        Promise.from(
            SingleTimerPublisher(timeoutLimit)
                .safeCombine(playerStarted)
                .filter { (timeOutReached, hasStarted) -> timeOutReached || hasStarted }
                .map { (timeOutReached, _) -> timeOutReached }
        ).onSuccess { loadingTimeoutReached.setValue(it) }
    }
}
