/*
 * Builds the publisher of player tracks for one remote media client. It creates a status callback,
 * queues its registration on the UI thread, and returns the service's shared track value. The
 * callback and the registration action both write into internalPlayerTracks, which is what
 * subscribers read.
 */
package ca.zenvazo.jasper.common.cast

import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged

import org.reactivestreams.Publisher

internal class PlayerTracksStream(
    private val service: AndroidCastService,
    private val currentRemoteMediaClient: RemoteMediaClient
) : (CancellableManager) -> Publisher<List<JasperPlayerTrack>> {
    override fun invoke(cancellableManager: CancellableManager): Publisher<List<JasperPlayerTrack>> {
        val remoteCallback = PlayerTracksRemoteCallback(service)
        // Registration runs through the UI thread queue, so it can happen after this method has
        // already returned the publisher.
        val job = UIThreadDispatchQueue()

        job.dispatch(
            RegisterRemoteCallbackAction(
                currentRemoteMediaClient,
                remoteCallback,
                cancellableManager,
                service
            )
        )

        // Equal consecutive lists are dropped, so status updates that leave the tracks unchanged
        // emit nothing.
        return service.internalPlayerTracks.distinctUntilChanged()
    }
}
