/*
 * Copies the client's approximate stream position in milliseconds into the service's shared
 * internalProgress value, which progress subscribers then receive.
 */
package ca.zenvazo.jasper.common.cast

import com.google.android.gms.cast.framework.media.RemoteMediaClient

internal class UpdateProgressAction(
    private val service: AndroidCastService,
    private val currentRemoteMediaClient: RemoteMediaClient
) : () -> Unit {
    override fun invoke() {
        service.internalProgress.value = currentRemoteMediaClient.approximateStreamPosition
    }
}
