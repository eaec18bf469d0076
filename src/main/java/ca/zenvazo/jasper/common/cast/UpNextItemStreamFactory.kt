/*
 * Builds the up-next stream for a cast session. It registers a callback on the session's media
 * client and starts up-next message monitoring, and hands their undoing to the manager. It returns
 * the service's shared holder after resetting it to inactive.
 */
package ca.zenvazo.jasper.common.cast

import ca.zenvazo.jasper.player.models.JasperCastUpNextItem
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import com.google.android.gms.cast.framework.CastSession
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

internal class UpNextItemStreamFactory(
    private val session: CastSession,
    private val service: AndroidCastService
) : (CancellableManager) -> Publisher<JasperCastUpNextItem> {

    override fun invoke(cancellableManager: CancellableManager): Publisher<JasperCastUpNextItem> {
        val callback = UpNextRemoteCallback(service)
        val remoteMediaClient = session.remoteMediaClient
        // A null client is logged but does not stop the method: monitoring, the unregister action
        // and the reset still happen, and only the callback is left unregistered.
        if (remoteMediaClient == null) {
            JasperLogger.instance.log(JasperLogger.LogLevel.ERROR, service.TAG, "Unexpected null remote media client while registering for next item")
        }
        remoteMediaClient?.registerCallback(callback)
        service.startMonitoringUpNextMessageCallback(session)
        cancellableManager.add(UpNextUnregister(service, callback))
        service.internalUpNextItem.value = JasperCastUpNextItem.inactive
        return service.internalUpNextItem
    }
}
