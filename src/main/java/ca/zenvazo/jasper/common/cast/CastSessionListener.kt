/*
 * Maps cast session lifecycle events onto the cast service's shared connection state. Starting and
 * resuming both mean CONNECTING, started and resumed both mean CONNECTED, and ending means
 * DISCONNECTING. Session ids, error codes and the resume flag are ignored.
 */
package ca.zenvazo.jasper.common.cast

import ca.zenvazo.jasper.cast.JasperCastState

import com.google.android.gms.cast.framework.CastSession

class CastSessionListener(private val castService: AndroidCastService) : BaseSessionManagerListener<CastSession>() {
    override fun onSessionStarting(session: CastSession) = onStartingOrResuming()

    override fun onSessionStarted(session: CastSession, sessionId: String) = onStartedOrResumed()

    override fun onSessionResuming(session: CastSession, sessionId: String) = onStartingOrResuming()

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = onStartedOrResumed()

    override fun onSessionEnding(session: CastSession) {
        castService.internalCastConnectionState.value = JasperCastState.DISCONNECTING
    }

    /**
     * The service is reset before DISCONNECTED is published, so observers reacting to that state
     * run after reset has finished.
     */
    override fun onSessionEnded(session: CastSession, error: Int) {
        castService.reset()
        castService.internalCastConnectionState.value = JasperCastState.DISCONNECTED
    }

    private fun onStartedOrResumed() {
        castService.internalCastConnectionState.value = JasperCastState.CONNECTED
    }

    private fun onStartingOrResuming() {
        castService.internalCastConnectionState.value = JasperCastState.CONNECTING
    }
}
