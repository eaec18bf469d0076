/*
 * Creates the text-track state stream. The callback is built here, but registering it and seeding
 * the current state run later, dispatched to the UI thread through TextTrackStateSetup.
 */
package ca.zenvazo.jasper.common.cast

import ca.zenvazo.jasper.JasperTrackState
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import org.reactivestreams.Publisher

internal class TextTrackStateStreamFactory(
    private val service: AndroidCastService,
    private val remoteMediaClient: RemoteMediaClient
) : (CancellableManager) -> Publisher<JasperTrackState> {

    override fun invoke(cancellableManager: CancellableManager): Publisher<JasperTrackState> {
        val callback = TextTrackStateRemoteCallback(service)
        UIThreadDispatchQueue().dispatch(
            TextTrackStateSetup(
                remoteMediaClient,
                callback,
                cancellableManager,
                service
            )
        )
        // Returned at once, possibly before the dispatched setup has run. distinctUntilChanged
        // drops repeated equal states, since every status update writes the state again even when
        // the track is unchanged.
        return service.internalTextTrackState.distinctUntilChanged()
    }
}
