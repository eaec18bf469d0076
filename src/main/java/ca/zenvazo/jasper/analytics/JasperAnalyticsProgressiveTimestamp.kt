/*
 * Produces the timestamp reported to analytics, choosing its source from the live flag. When not
 * live, it passes currentTimestamp through unchanged; each time isLive emits true, it emits the
 * time elapsed since the first live date received, floored to whole seconds. switchMap drops the
 * previous source on every flag change, and the result is shared among subscribers.
 */
package ca.zenvazo.jasper.analytics

import ca.zenvazo.jasper.utils.floor
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Instant
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

internal class JasperAnalyticsProgressiveTimestamp(
    currentTimestamp: Publisher<Duration>,
    isLive: Publisher<Boolean>,
    liveDate: Publisher<Instant>
) : Publisher<Duration> {
    // While live, the timestamp is the time elapsed since the first live date, floored to seconds
    private val progressiveTimestamp = isLive
        .switchMap {
            if (it) {
                // Resubscribing to first() on each switch to live resets the start date; for
                // example, dates 12.7 s apart give 12 s.
                liveDate.first()
                    .safeCombine(liveDate)
                    .map { (startDate, currentDate) ->
                        (currentDate.toEpochMilliseconds() - startDate.toEpochMilliseconds())
                            .toDuration(DurationUnit.MILLISECONDS)
                            .floor(DurationUnit.SECONDS)
                    }
                    .distinctUntilChanged()
            } else {
                currentTimestamp
            }
        }
        .shared()

    override fun subscribe(s: Subscriber<in Duration>) {
        progressiveTimestamp.subscribe(s)
    }
}
