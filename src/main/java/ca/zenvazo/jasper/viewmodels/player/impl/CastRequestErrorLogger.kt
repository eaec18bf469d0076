/*
 * Logs a failed cast session request as an error under the ad overlay view model tag, including
 * the throwable's message.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

internal object CastRequestErrorLogger : ((Throwable) -> Unit) {
    override fun invoke(it: Throwable) {
        JasperLogger.instance.e(
            "JasperPlayerAdOverlayViewModel",
            "Unable to request cast session ${it.message}"
        )
    }
}
