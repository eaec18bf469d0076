/*
 * On each status update from the remote media client, it recomputes the service's player tracks
 * and writes them into the shared internalPlayerTracks value.
 */
package ca.zenvazo.jasper.common.cast

import com.google.android.gms.cast.framework.media.RemoteMediaClient

class PlayerTracksRemoteCallback internal constructor(
    private val service: AndroidCastService
) : RemoteMediaClient.Callback() {
    override fun onStatusUpdated() {
        service.internalPlayerTracks.value = service.getPlayerTracks()
    }
}
