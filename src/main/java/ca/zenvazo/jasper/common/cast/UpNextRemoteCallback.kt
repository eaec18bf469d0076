package ca.zenvazo.jasper.common.cast

import com.google.android.gms.cast.framework.media.RemoteMediaClient

class UpNextRemoteCallback(private val service: AndroidCastService) : RemoteMediaClient.Callback() {

    // Resets the service once the receiver starts loading the next queued item
    override fun onStatusUpdated() {
        // A null client counts as not loading, so no reset happens.
        if (service.remoteMediaClient?.isLoadingNextItem == true) {
            service.reset()
        }
    }
}
