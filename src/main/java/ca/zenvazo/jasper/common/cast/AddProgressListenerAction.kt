/*
 * Registers the service as a progress listener on the given client with a 100 ms update interval,
 * then hands the cancellable manager an action that removes that listener when cancelled.
 */
package ca.zenvazo.jasper.common.cast

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.dralanor.trikot.streams.cancellable.CancellableManager

internal class AddProgressListenerAction(
    private val currentRemoteMediaClient: RemoteMediaClient,
    private val service: AndroidCastService,
    private val cancellableManager: CancellableManager
) : () -> Unit {
    override fun invoke() {
        currentRemoteMediaClient.addProgressListener(service, 100)

        cancellableManager.add(RemoveProgressListenerAction(service))
    }
}
