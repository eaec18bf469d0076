/*
 * Attaches the metadata callback to a media client and immediately publishes any content item that
 * is already loaded, so the shared value is set before the first metadata update.
 */
package ca.zenvazo.jasper.common.cast

import com.google.android.gms.cast.framework.media.RemoteMediaClient

class RegisterContentItemCallback(private val client: RemoteMediaClient, private val callback: ContentItemMetadataCallback, private val castService: AndroidCastService) : () -> Unit {
    override fun invoke() {
        client.registerCallback(callback)
        client.mediaInfo?.customData?.toString()?.let {
            castService.internalCastContentItem.value = castService.deserializeCustomData(it)
        }
    }
}
