// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.streams.reactive

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.Cancellable
import org.reactivestreams.Publisher
import kotlin.time.Duration

object Publishers {
    fun <T> behaviorSubject(value: T? = null): BehaviorSubject<T> = BehaviorSubjectImpl(value)

    /**
     * Emits [value] to each subscriber, and stays open.
     */
    fun <T> just(value: T): Publisher<T> = ColdSource { emitter ->
        emitter.next(value)
        null
    }

    /**
     * Emits nothing and never ends.
     */
    fun <T> never(): Publisher<T> = ColdSource { null }

    /**
     * Ends at once without a value.
     */
    fun <T> empty(): Publisher<T> = ColdSource { emitter ->
        emitter.complete()
        null
    }

    fun <T> error(throwable: Throwable): Publisher<T> = ColdSource { emitter ->
        emitter.error(throwable)
        null
    }

    /**
     * Emits 0 once, [delay] after each subscription, then ends.
     */
    fun timer(delay: Duration, timerFactory: TimerFactory = FoundationConfiguration.timerFactory): Publisher<Long> =
        ColdSource { emitter ->
            val timer = timerFactory.single(delay) {
                emitter.next(0L)
                emitter.complete()
            }
            Cancellable { timer.cancel() }
        }
}
