/*
 * Wraps the service's stopMonitoringSkipMessageCallback call as a no-argument action.
 */
package ca.zenvazo.jasper.common.cast

internal class StopSkipMessageAction(private val service: AndroidCastService): () -> Unit {
    override fun invoke() {
        service.stopMonitoringSkipMessageCallback()
    }
}
