/*
 * Sends analytics events through a Google Analytics Tracker. Each event becomes one event hit
 * whose parameter map eventMap builds.
 */
package ca.zenvazo.lib.vidi.analytics.ga

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

internal fun Tracker.send(event: GoogleAnalyticsEvent) {
    send(event.category, event.action, event.label)
}

internal fun Tracker.send(eventCategory: String, eventAction: String, eventLabel: String) {
    send(eventMap {
        setCategory(eventCategory)
        setAction(eventAction)
        setLabel(eventLabel)
    })
}

/**
 * Runs op on a fresh EventBuilder and returns the map it builds.
 */
internal fun eventMap(op: HitBuilders.EventBuilder.() -> Unit): Map<String, String> {
    val builder = HitBuilders.EventBuilder()
    builder.op()
    return builder.build()
}
