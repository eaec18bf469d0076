/*
 * Passes the session listener back to the cast service so that it stops monitoring the session
 * manager.
 */
package ca.zenvazo.jasper.common.cast

class StopSessionMonitoring(private val castService: AndroidCastService, private val sessionManagerListener: CastSessionListener) : () -> Unit {
    override fun invoke() {
        castService.stopMonitoringSessionManager(sessionManagerListener)
    }
}
