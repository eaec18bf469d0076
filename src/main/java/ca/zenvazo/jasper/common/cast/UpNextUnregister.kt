/*
 * Stops up-next monitoring, then unregisters the callback from whatever client the service holds
 * at call time, if any.
 */
package ca.zenvazo.jasper.common.cast

internal class UpNextUnregister(
    private val service: AndroidCastService,
    private val callback: UpNextRemoteCallback
) : () -> Unit {

    override fun invoke() {
        service.stopMonitoringUpNextMessageCallback()
        service.remoteMediaClient?.unregisterCallback(callback)
    }
}
