/*
 * Builds the progress publisher in milliseconds for one client. It queues a one-time read of the
 * current position on the UI thread, then follows progressListenerUpdates. On each emission it
 * switches to the service's shared internalProgress value.
 */
package ca.zenvazo.jasper.common.cast

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.switchMap

import org.reactivestreams.Publisher

internal class ProgressInMsStream(
    private val service: AndroidCastService,
    private val currentRemoteMediaClient: RemoteMediaClient
) : (CancellableManager) -> Publisher<Long> {
    override fun invoke(it: CancellableManager): Publisher<Long> {
        val job = UIThreadDispatchQueue()

        job.dispatch(
            UpdateProgressAction(
                service,
                currentRemoteMediaClient
            )
        )

        // Each new emission from progressListenerUpdates replaces the previous internalProgress
        // subscription with a fresh one.
        return service.progressListenerUpdates.switchMap(ProgressSwitchMapper(service))
    }
}
