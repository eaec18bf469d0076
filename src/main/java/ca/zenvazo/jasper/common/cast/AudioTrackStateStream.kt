/*
 * Turns remote media status changes into a stream of audio track states for one media client. Each
 * invocation registers a status callback, ties its removal to the given cancellable manager and
 * seeds the cast service's shared internalAudioTrackState. Subscribers see that shared state with
 * consecutive duplicates dropped.
 */
package ca.zenvazo.jasper.common.cast

import ca.zenvazo.jasper.JasperTrackState

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged

import org.reactivestreams.Publisher

internal class AudioTrackStateStream(private val castService: AndroidCastService, private val currentRemoteMediaClient: RemoteMediaClient) : (CancellableManager) -> Publisher<JasperTrackState?> {
    override operator fun invoke(cancellableManager: CancellableManager): Publisher<JasperTrackState?> {
        val remoteMediaClientStatusCallback: RemoteMediaClient.Callback = object : RemoteMediaClient.Callback() {
            override fun onStatusUpdated() {
                castService.internalAudioTrackState.value = castService.getAudioTrackState()
            }
        }

        // Registration, the cleanup hookup and the seeding all run later on the UI thread, so the
        // publisher is returned before any of them has happened.
        UIThreadDispatchQueue().dispatch {
            currentRemoteMediaClient.registerCallback(remoteMediaClientStatusCallback)

            cancellableManager.add {
                currentRemoteMediaClient.unregisterCallback(remoteMediaClientStatusCallback)
            }

            castService.internalAudioTrackState.value = castService.getAudioTrackState()
        }

        return castService.internalAudioTrackState.distinctUntilChanged()
    }
}
