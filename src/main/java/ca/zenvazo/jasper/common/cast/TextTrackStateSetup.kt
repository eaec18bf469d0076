/*
 * Registers the text-track callback on the media client and hands its later removal to the
 * cancellable manager. It then seeds the service's holder with the current state, so the holder is
 * correct before any status update arrives.
 */
package ca.zenvazo.jasper.common.cast

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.dralanor.trikot.streams.cancellable.CancellableManager

internal class TextTrackStateSetup(
    private val remoteMediaClient: RemoteMediaClient,
    private val callback: TextTrackStateRemoteCallback,
    private val cancellableManager: CancellableManager,
    private val service: AndroidCastService
) : () -> Unit {

    override fun invoke() {
        remoteMediaClient.registerCallback(callback)
        cancellableManager.add(TextTrackStateUnregister(service, callback))
        service.internalTextTrackState.value = service.getTextTrackState()
    }
}
