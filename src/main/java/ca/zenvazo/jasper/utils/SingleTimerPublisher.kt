/*
 * Publishes false, then flips to true once the given delay has passed after the first subscriber
 * arrives. Losing every subscriber cancels the pending timer, and a later first subscription
 * starts a new one.
 */
package ca.zenvazo.jasper.utils

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import kotlin.time.Duration

class SingleTimerPublisher(private val delay: Duration) : BehaviorSubjectImpl<Boolean>(false) {

    private val cancellableManagerProvider = CancellableManagerProvider()

    override fun onFirstSubscription() {
        super.onFirstSubscription()

        // Cancelling the previous manager first keeps at most one timer pending across repeated
        // first subscriptions.
        val cancellableManager = cancellableManagerProvider.cancelPreviousAndCreate()
        val timerFactory = FoundationConfiguration.timerFactory

        val timer = timerFactory.single(delay) {
            this.value = true
        }
        cancellableManager.add {
            timer.cancel()
        }
    }

    override fun onNoSubscription() {
        super.onNoSubscription()
        // If subscribers leave before the delay, the timer is cancelled and the value keeps
        // whatever it had, so a later first subscription waits the full delay again.
        cancellableManagerProvider.cancelPreviousAndCreate()
    }
}
