/*
 * Recomputes the shared cast connection state by polling the current cast session's flags instead
 * of waiting for session events.
 */
package ca.zenvazo.jasper.common.cast

import ca.zenvazo.jasper.cast.JasperCastState

class RefreshCastConnectionState(private val castService: AndroidCastService) : () -> Unit {
    override fun invoke() {
        with(castService.internalCastConnectionState) {
            // Flags are checked in order: disconnected wins over disconnecting, then connected,
            // then connecting or resuming. A missing context, manager or session yields
            // DISCONNECTED.
            this.value = when {
                castService.castContext?.sessionManager?.currentCastSession?.isDisconnected == true -> JasperCastState.DISCONNECTED
                castService.castContext?.sessionManager?.currentCastSession?.isDisconnecting == true -> JasperCastState.DISCONNECTING
                castService.castContext?.sessionManager?.currentCastSession?.isConnected == true -> JasperCastState.CONNECTED
                castService.castContext?.sessionManager?.currentCastSession?.isConnecting == true ||
                        castService.castContext?.sessionManager?.currentCastSession?.isResuming == true -> JasperCastState.CONNECTING

                // An existing session that reports none of these flags falls to else, and the
                // elvis operator turns that null into DISCONNECTED.
                castService.castContext?.sessionManager?.currentCastSession == null -> {
                    JasperCastState.DISCONNECTED
                }

                else -> null
            } ?: JasperCastState.DISCONNECTED
        }
    }
}
