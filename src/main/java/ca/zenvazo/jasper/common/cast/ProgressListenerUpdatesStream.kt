/*
 * Queues on the UI thread the registration of the service as a progress listener on the given
 * client. Removal is tied to the cancellable manager. It returns a new behavior subject holding
 * Unit. This code never updates that subject, so each subscriber receives exactly one Unit.
 */
package ca.zenvazo.jasper.common.cast

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers

import org.reactivestreams.Publisher

internal class ProgressListenerUpdatesStream(
    private val currentRemoteMediaClient: RemoteMediaClient,
    private val service: AndroidCastService
) : (CancellableManager) -> Publisher<Unit> {

    override fun invoke(cancellableManager: CancellableManager): Publisher<Unit> {
        val job = UIThreadDispatchQueue()

        job.dispatch(
            AddProgressListenerAction(
                currentRemoteMediaClient,
                service,
                cancellableManager
            )
        )

        return Publishers.behaviorSubject(Unit)
    }
}
