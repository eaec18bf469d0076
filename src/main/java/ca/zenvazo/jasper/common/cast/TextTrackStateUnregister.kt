package ca.zenvazo.jasper.common.cast

internal class TextTrackStateUnregister(
    private val service: AndroidCastService,
    private val callback: TextTrackStateRemoteCallback
) : () -> Unit {

    /**
     * Reads the client at cancel time and does nothing if it is null.
     */
    override fun invoke() { service.remoteMediaClient?.unregisterCallback(callback) }
}
