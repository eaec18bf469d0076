/*
 * Lazily creates one Comscore streaming session and keeps it until deleteCurrentInstance clears
 * it, so the next stream read starts a new playback session.
 */
package ca.zenvazo.jasper.common.analytics.comscore

import com.comscore.streaming.StreamingAnalytics

class AndroidComscoreStreamingAnalyticsHolder {
    private var internalStreamSense: StreamingAnalytics? = null

    val stream: StreamingAnalytics
        get() {
            // Read into a local so the null check and smart cast work on a mutable property.
            var analytics = internalStreamSense
            if (analytics == null) {
                analytics = StreamingAnalytics()
                analytics.setMediaPlayerName("Jasper")
                analytics.createPlaybackSession()

                internalStreamSense = analytics
            }
            return analytics
        }

    fun deleteCurrentInstance() {
        internalStreamSense = null
    }
}
