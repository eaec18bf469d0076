/*
 * Registers the track callback on the client, arranges its removal on cancellation, and refreshes
 * the shared track value so subscribers start with current tracks.
 */
package ca.zenvazo.jasper.common.cast

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.dralanor.trikot.streams.cancellable.CancellableManager

internal class RegisterRemoteCallbackAction(
    private val currentRemoteMediaClient: RemoteMediaClient,
    private val remoteMediaClientCallback: PlayerTracksRemoteCallback,
    private val cancellableManager: CancellableManager,
    private val service: AndroidCastService
) : () -> Unit {
    override fun invoke() {
        currentRemoteMediaClient.registerCallback(remoteMediaClientCallback)
        // The cleanup action captures service.remoteMediaClient when it is built here, right after
        // registration. It unregisters the callback from that client once the manager is
        // cancelled.
        cancellableManager.add(
            ClearRemoteCallbackAction(
                service,
                remoteMediaClientCallback
            )
        )

        // Ensure the tracks are up to date when publishing starts
        service.internalPlayerTracks.value = service.getPlayerTracks()
    }
}
