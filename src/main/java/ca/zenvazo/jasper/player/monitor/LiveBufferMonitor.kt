/*
 * Decides whether the live buffer can be used. That needs the feature flag, live content, no past
 * blackout inside the live buffer and a duration of at least the given minimum. Every other case
 * gives false, including a pending or failed blackout lookup. The public method switches on
 * liveness and the private steps switch on the blackout state, so a change in either one restarts
 * the inner chain.
 */
package ca.zenvazo.jasper.player.monitor

import ca.zenvazo.jasper.player.helper.PastBlackoutHelper
import ca.zenvazo.jasper.utils.JasperDataStateUtils
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher
import kotlin.time.Duration

class LiveBufferMonitor internal constructor(
    private val isLiveBufferEnabled: Boolean,
    private val pastBlackoutHelper: PastBlackoutHelper
) {
    fun isEnabled(
        isLiveContent: Publisher<Boolean>,
        duration: Publisher<JasperOptional<Long>>,
        minimumLiveBufferDuration: Duration
    ): Publisher<Boolean> {
        return if (isLiveBufferEnabled) {
            // Shared so that subscribers reuse one upstream switchMap chain.
            isLiveContent.switchMap { isLive ->
                if (isLive) {
                    isEnabled(duration, minimumLiveBufferDuration)
                } else {
                    false.just()
                }
            }.shared()
        } else {
            false.just()
        }
    }

    private fun isEnabled(duration: Publisher<JasperOptional<Long>>, minimumLiveBufferDuration: Duration): Publisher<Boolean> {
        return with(JasperDataStateUtils) {
            pastBlackoutHelper.hasPastBlackoutWithinLiveBuffer.switchMapDataState(
                pending = { false.just() },
                data = { hasPastBlackoutWithinLiveBuffer ->
                    if (hasPastBlackoutWithinLiveBuffer) {
                        false.just()
                    } else {
                        doesItLastLongEnough(duration, minimumLiveBufferDuration)
                    }
                },
                error = { _, _ ->
                    false.just()
                }
            )
        }
    }

    private fun doesItLastLongEnough(duration: Publisher<JasperOptional<Long>>, minimumLiveBufferDuration: Duration): Publisher<Boolean> {
        return duration.distinctUntilChanged().map {
            // An absent duration counts as 0. For example, with a 30-minute minimum (1,800,000
            // ms), a missing duration or one of 1,200,000 ms gives false.
            val durationInMilliseconds = it.value ?: 0L
            durationInMilliseconds >= minimumLiveBufferDuration.inWholeMilliseconds
        }
    }
}
