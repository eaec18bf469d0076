/*
 * Turns on a single text track on the service's remote media client and logs whether the request
 * succeeded.
 */
package ca.zenvazo.jasper.common.cast

import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

internal class EnableTextTrackAction(
    private val textTrack: JasperPlayerTrack.Text,
    private val service: AndroidCastService
) : () -> Unit {
    override fun invoke() {
        // A null or non-numeric track id does nothing, and so does a null client; for example "3"
        // becomes longArrayOf(3).
        textTrack.trackId?.toLongOrNull()?.run {
            service.remoteMediaClient?.setActiveMediaTracks(longArrayOf(this))?.run {
                // Logs at INFO on success, otherwise ERROR, with an empty string when there is no
                // status message.
                addStatusListener {
                    JasperLogger.instance.log(
                        if (it.isSuccess) JasperLogger.LogLevel.INFO else JasperLogger.LogLevel.ERROR,
                        service.TAG,
                        "Enable CC, isSuccess " + it.isSuccess + " " + (it.statusMessage ?: "")
                    )
                }
            }
        }
    }
}
