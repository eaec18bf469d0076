/*
 * A behavior subject whose value starts at 0 and goes up by one on each delay tick. It only counts
 * while someone is subscribed, and the count is not reset between subscriptions.
 */
package ca.zenvazo.jasper.utils

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import kotlin.time.Duration

/**
 * Stream that increments its value periodically, every interval defined by the delay parameter
 */
internal class RepeatableTimerPublisher(private val delay: Duration) : BehaviorSubjectImpl<Long>(0) {
    private val cancellableManagerProvider = CancellableManagerProvider()

    override fun onFirstSubscription() {
        super.onFirstSubscription()
        // Cancelling any earlier timer first means at most one repeating timer runs for this
        // publisher.
        val cancellableManager = cancellableManagerProvider.cancelPreviousAndCreate()
        FoundationConfiguration.timerFactory.repeatable(delay) {
            // A null value is treated as 0 before it is incremented.
            value = (value ?: 0L) + 1L
        }.also { timer ->
            cancellableManager.add {
                timer.cancel()
            }
        }
    }

    override fun onNoSubscription() {
        super.onNoSubscription()
        // Stops the running timer when the last subscriber leaves. The current value is kept, so
        // counting picks up from there on the next first subscription.
        cancellableManagerProvider.cancelPreviousAndCreate()
    }
}
