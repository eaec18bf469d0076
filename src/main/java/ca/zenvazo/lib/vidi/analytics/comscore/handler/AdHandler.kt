/*
 * Maps ad start, pause, resume and completion onto the streaming client's metadata, play, pause
 * and end notifications.
 */
package ca.zenvazo.lib.vidi.analytics.comscore.handler

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.vidi.analytics.comscore.adMetadata

import com.comscore.streaming.StreamingAnalytics

internal class AdHandler(private var client: StreamingAnalytics) {
    fun onAdStarted(event: AnalyticsEvent) = client.run {
        // Ad metadata is applied before notifyPlay, so it is already in place when play is
        // reported.
        setMetadata(event.adMetadata)
        notifyPlay()
    }

    fun onAdPaused() = client.notifyPause()

    fun onAdResumed() = client.notifyPlay()

    fun onAdCompleted() = client.notifyEnd()
}
