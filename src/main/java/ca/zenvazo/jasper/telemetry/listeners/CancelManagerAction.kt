/*
 * Wraps a manager's cancel call as a no-argument function that can be passed or dispatched.
 */
package ca.zenvazo.jasper.telemetry.listeners

import com.dralanor.trikot.streams.cancellable.CancellableManager

internal class CancelManagerAction(private val cancellableManager: CancellableManager) : () -> Unit {
    override fun invoke() {
        cancellableManager.cancel()
    }
}
