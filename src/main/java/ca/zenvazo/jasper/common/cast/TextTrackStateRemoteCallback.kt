/*
 * On each media-client status update, recomputes the text-track state and stores it in the
 * service's shared holder.
 */
package ca.zenvazo.jasper.common.cast

import com.google.android.gms.cast.framework.media.RemoteMediaClient

class TextTrackStateRemoteCallback(private val service: AndroidCastService) : RemoteMediaClient.Callback() {

    override fun onStatusUpdated() {
        service.internalTextTrackState.value = service.getTextTrackState()
    }
}
