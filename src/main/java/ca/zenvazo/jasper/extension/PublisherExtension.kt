package ca.zenvazo.jasper.extension

import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.withPreviousValue
import kotlinx.datetime.Instant
import org.reactivestreams.Publisher

/**
 * Returns a [Publisher] that only emits the new [Instant] when it differs from the previous one once nanoseconds are stripped
 */

fun Publisher<Instant>.distinctDate(): Publisher<Instant> {
    // The first value always passes because it has no predecessor; later ones pass only when the
    // whole-second text changes.
    return withPreviousValue()
        .filter { (before, current) ->
            before == null || before.stripNanosecond().toString() != current.stripNanosecond().toString()
        }
        .map { (_, current) ->
            return@map current
        }
        .distinctUntilChanged()
}
