package ca.zenvazo.jasper.common.cast

internal class ClearRemoteCallbackAction(
    private val service: AndroidCastService,
    private val remoteMediaClientCallback: PlayerTracksRemoteCallback
) : () -> Unit {
    private val client = service.remoteMediaClient

    override fun invoke() {
        // Uses the client held when this was created; does nothing when null.
        client?.unregisterCallback(remoteMediaClientCallback)
    }
}
