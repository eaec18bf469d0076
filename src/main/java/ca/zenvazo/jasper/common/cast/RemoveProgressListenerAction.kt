/*
 * Removes the service as a progress listener from the service's current client; does nothing when
 * that client is null.
 */
package ca.zenvazo.jasper.common.cast

internal class RemoveProgressListenerAction(
    private val service: AndroidCastService
) : () -> Unit {
    override fun invoke() {
        service.remoteMediaClient?.removeProgressListener(service)
    }
}
