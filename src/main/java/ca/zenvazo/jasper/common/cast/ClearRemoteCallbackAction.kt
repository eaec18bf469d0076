package ca.zenvazo.jasper.common.cast

internal class ClearRemoteCallbackAction(
    private val service: AndroidCastService,
    private val remoteMediaClientCallback: PlayerTracksRemoteCallback
) : () -> Unit {
    override fun invoke() {
        // Uses the client the service holds at cancel time; does nothing when null.
        service.remoteMediaClient?.unregisterCallback(remoteMediaClientCallback)
    }
}
