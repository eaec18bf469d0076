/*
 * Cancels a CancellableManager on the UI thread by posting a CancelManagerAction.
 */
package ca.zenvazo.jasper.telemetry.listeners

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager

internal class DispatchCancelManagerAction(private val cancellableManager: CancellableManager)  : () -> Unit {
    override fun invoke() {
        // A new UIThreadDispatchQueue is created on each invoke.
        UIThreadDispatchQueue().dispatch(CancelManagerAction(cancellableManager))
    }
}
