/*
 * Contract for reporting video start outcomes and playback errors, details optional.
 */
package evdanix.awl.player.jasper

interface IJasperAnalyticsClient {
    fun recordVideoStart(success: Boolean, errorCode: Int? = null, msg: String? = null)
    fun recordVideoPlaybackError(errorCode: Int? = null, msg: String? = null)
}
