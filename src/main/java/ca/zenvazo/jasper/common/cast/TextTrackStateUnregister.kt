package ca.zenvazo.jasper.common.cast

internal class TextTrackStateUnregister(
    private val service: AndroidCastService,
    private val callback: TextTrackStateRemoteCallback
) : () -> Unit {

    private val client = service.remoteMediaClient

    /**
     * Uses the client held when this was created and does nothing if it is null.
     */
    override fun invoke() { client?.unregisterCallback(callback) }
}
