/*
 * Extends the Media3 default analytics collector with a listener that writes each
 * dropped-video-frame report into a subject owned by the caller, so other code can observe the
 * count as a stream.
 */
package ca.zenvazo.jasper.common.analytics

import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector

import com.dralanor.trikot.streams.reactive.BehaviorSubject

class JasperAnalyticsCollector(
    droppedFrameCount: BehaviorSubject<Int>
) : DefaultAnalyticsCollector(Clock.DEFAULT) {

    init {
        addListener(JasperPlaybackAnalyticsListener(droppedFrameCount))
    }

    class JasperPlaybackAnalyticsListener(
        private val droppedFrameCount: BehaviorSubject<Int>
    ) : AnalyticsListener {

        override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
            // Stores the count from this one report, replacing the previous value rather than
            // adding to it.
            droppedFrameCount.setValue(droppedFrames)
        }
    }
}
