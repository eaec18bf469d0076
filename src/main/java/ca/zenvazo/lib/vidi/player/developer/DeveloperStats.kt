/*
 * Shows developer playback stats in a layout's text views. Two listeners, registered at
 * construction, copy buffer, bandwidth and dropped-frame figures into fields. The first rendered
 * frame starts two display passes. Each pass writes those fields to views and reposts its own
 * delayed handler message: 8 after 1000 ms and 9 after 1100 ms. The stats pass also hands a
 * nonzero bitrate string to the callback.
 */
package ca.zenvazo.lib.vidi.player.developer

import android.annotation.SuppressLint
import android.os.Handler
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.exoplayer.ExoPlayerLayer
import ca.zenvazo.lib.vidi.player.utils.getFormattedDouble
import ca.zenvazo.lib.vidi.player.utils.toHumanReadableByte
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import kotlin.math.pow

internal class DeveloperStats(
    private val mainLayout: ConstraintLayout,
    private val playerLayer: ExoPlayerLayer,
    private val eventHandler: Handler,
    private val callback: DeveloperBitrateCallback
) {
    private val playerStatsSpeedChart = mainLayout.findViewById<TextView>(R.id.player_stats_speed_chart)
    private val playerStatsHealthChart = mainLayout.findViewById<TextView>(R.id.player_stats_health_chart)
    private val playerStatsNwChart = mainLayout.findViewById<TextView>(R.id.player_stats_nw_chart)
    private val playerStatsRes = mainLayout.findViewById<TextView>(R.id.player_stats_res)
    private val playerStatsSize = mainLayout.findViewById<TextView>(R.id.player_stats_size)
    private val playerStatsDropFrames = mainLayout.findViewById<TextView>(R.id.player_stats_dropframes)

    /**
     * These hold the latest values from the listeners and are read by the display passes; all
     * start at zero.
     */
    private var bitrateEstimate = 0L
    private var bufferedDurationMs = 0L
    private var bytesDownloaded = 0L
    private var droppedFrames = 0

    init {
        (playerLayer.player as SimpleExoPlayer).addAnalyticsListener(ExoPlayerAnalyticsListener())
        playerLayer.addOnPlayerEventListener(CustomPlayerEventListener())
    }

    inner class CustomPlayerEventListener: ExoPlayerLayer.OnPlayerEventListener {
        override fun onBufferedDuration(duration: Long) {
            bufferedDurationMs = duration
        }

        override fun onBandwidthSample(elapsedMs: Int, bytes: Long, bitrate: Long) {
            bitrateEstimate = bitrate
            // Overwritten, not summed, so it holds only the most recent sample's byte count until
            // the network pass clears it.
            bytesDownloaded = bytes
        }
    }

    inner class ExoPlayerAnalyticsListener : AnalyticsListener {

        override fun onDroppedVideoFrames(
            eventTime: AnalyticsListener.EventTime,
            droppedFrames: Int,
            elapsedMs: Long
        ) {
            // Stores the count from the latest event rather than a running total.
            this@DeveloperStats.droppedFrames = droppedFrames
        }

        override fun onRenderedFirstFrame(
            eventTime: AnalyticsListener.EventTime,
            output: Any,
            renderTimeMs: Long
        ) {
            startPlayerStats()
        }
    }

    private fun startPlayerStats(){
        // Clearing pending 8 and 9 first keeps a repeated first-frame event from adding a second
        // chain of delayed messages beside the existing one.
        eventHandler.removeMessages(8)
        eventHandler.removeMessages(9)
        depictPlayerStats()
        depictPlayerNWStats()
    }


    @SuppressLint("DefaultLocale")
    fun depictPlayerStats() {
        // Divides the buffered duration by 10^6 before formatting, so 2,500,000 becomes 2.5 and
        // shows as "2.5s".
        val healthStr =
            bufferedDurationMs.toDouble().div(10.0.pow(6.0)).getFormattedDouble(fractionDigits = 1)
        // Bitrate in thousands: 1,500,000 gives 1500.0.
        var bitrateStr: String? =
            bitrateEstimate.toDouble().div(10.0.pow(3.0)).getFormattedDouble(fractionDigits = 1)

        // The speed line below divides the bitrate by 8 with integer division, so 1,000,003
        // becomes 125,000 before formatting.
        playerStatsHealthChart.text = "${healthStr}s" // set health in seconds

        // set speed
        playerStatsSpeedChart.text = (bitrateEstimate / 8).toHumanReadableByte(isBitrate = true, isIEC = true) + "ps"

        playerStatsSize.text =
            playerLayer.getPlayerResolution()?.let {
                "${it.width} x ${it.height}"
            } ?: "NA"


        playerStatsRes.text =
            playerLayer.getVideoResolution()?.let {
                "${it.width} x ${it.height}"
            } ?: "NA"

        // Set dropframes

        playerStatsDropFrames.text = droppedFrames.toString() // last reported dropped frames

        // A value that formats as "0.0" is dropped, so the callback hears only nonzero estimates.
        if (bitrateStr == "0.0") bitrateStr = null
        bitrateStr?.let { callback.onBitrateUpdate(it) }

        // refresh again in one second
        eventHandler.sendEmptyMessageDelayed(8, 1000L)
    }

    // Set DownloadSpeed
    fun depictPlayerNWStats() {
        // Shows the last sampled byte count, then clears it, so the next pass shows zero unless a
        // new bandwidth sample arrives in between.
        playerStatsNwChart.text = bytesDownloaded.toHumanReadableByte(true)
        bytesDownloaded = 0L
        eventHandler.sendEmptyMessageDelayed(9, 1100L)
    }

    /**
     * UI callback.
     */
    internal interface DeveloperBitrateCallback {

        /**
         * Callback that gets called with the current estimated bitrate.
         */
        fun onBitrateUpdate(bitrate: String)
    }
}
