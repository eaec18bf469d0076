/*
 * Republishes the content item whenever remote media metadata changes, by deserializing the media
 * info's custom data on the UI thread into the cast service's shared content item.
 */
package ca.zenvazo.jasper.common.cast

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue

class ContentItemMetadataCallback(private val castService: AndroidCastService) : RemoteMediaClient.Callback() {
    override fun onMetadataUpdated() {
        UIThreadDispatchQueue().dispatch {
            castService.remoteMediaClient?.mediaInfo?.customData?.toString()?.let {
                castService.internalCastContentItem.value = castService.deserializeCustomData(it)
            }
        }
    }
}
