/*
 * Forwards each Comscore field on an event to the matching extension on its bundle.
 */
package ca.zenvazo.lib.vidi.analytics.comscore

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata

/**
 * Bundle elapsed seconds converted to milliseconds, or -1 when absent.
 */
val AnalyticsEvent.position: Long
    get() = bundle.position

val AnalyticsEvent.adMetadata: AdvertisementMetadata
    get() = bundle.adMetadata

val AnalyticsEvent.contentMetadata: ContentMetadata
    get() = bundle.contentMetadata

val AnalyticsEvent.totalSegments: Int?
    get() = bundle.totalSegments
