/*
 * Reports whether any past blackout for the current playback session reaches into the live buffer.
 * Session info, deduplicated, is switched into a blackout fetch through the use case, and each new
 * session replaces the previous fetch. The resulting list state is combined with the media
 * duration, which is used only once it holds a value. Pending and error states pass through
 * unchanged, while data becomes a Boolean.
 */
package ca.zenvazo.jasper.player.helper.impl

import ca.zenvazo.jasper.api.capi.models.blackout.CapiBlackoutTimeRanges
import ca.zenvazo.jasper.api.capi.usecase.BlackoutUseCase
import ca.zenvazo.jasper.api.capi.usecase.request.BlackoutRequest
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.helper.PastBlackoutHelper
import ca.zenvazo.jasper.utils.JasperDataStateUtils
import ca.zenvazo.jasper.utils.JasperDataStateUtils.data
import ca.zenvazo.jasper.utils.JasperDataStateUtils.handleDataState
import ca.zenvazo.jasper.utils.JasperDataStateUtils.pending
import ca.zenvazo.jasper.utils.JasperDataStateUtils.switchMapDataState
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.collections.emptyList
import kotlin.time.Duration

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

import org.reactivestreams.Publisher

internal class PastBlackoutHelperImpl(
    private val sessionInfo: Publisher<DataState<JasperPlaybackSessionInfo, Throwable>>,
    mediaDuration: Publisher<JasperOptional<Duration>>,
    private val blackoutUseCase: BlackoutUseCase
) : PastBlackoutHelper {

    /**
     * Pending or error from the blackout list is forwarded as-is; only data is evaluated against
     * the buffer window, and shared() lets subscribers reuse one upstream pipeline.
     */
    override val hasPastBlackoutWithinLiveBuffer: Publisher<DataState<Boolean, Throwable>> =
        pastBlackouts()
            .safeCombine(mediaDuration.filterNotNull { it.value })
            .map { (pastBlackouts, mediaDuration) ->

                pastBlackouts.handleDataState(
                    error = { _, error ->
                        DataState.error(error)
                    },
                    pending = { pending() },
                    data = blackoutData@ {
                        // No blackouts means nothing can overlap the buffer, so the clock is not
                        // read.
                        if (it.isEmpty()) return@blackoutData data(false)
                        // Start of the live buffer: now minus the media duration
                        val liveStartDate = Instant.fromEpochMilliseconds(
                            (Clock.System.now().toEpochMilliseconds() - mediaDuration.inWholeMilliseconds)
                        )
                        // A blackout counts if it ends at or after the buffer start, or has no end
                        // time at all. With now at 10:00 and a 2h duration the buffer starts at
                        // 08:00, so an end at 08:30 counts and one at 07:59 does not.
                        val hasPastBlackouts = it.any { blackout ->
                            (blackout.endTime ?: return@any true) >= liveStartDate
                        }
                        data(hasPastBlackouts)
                    }
                )
            }
            .shared()

    /**
     * While the session is pending, an empty list is emitted as pending, so downstream still
     * reports pending rather than false. The trailing distinctUntilChanged suppresses identical
     * consecutive states.
     */
    private fun pastBlackouts(): Publisher<DataState<List<CapiBlackoutTimeRanges>, Throwable>> =
        sessionInfo.distinctUntilChanged().switchMapDataState(
            pending = { just(pending(emptyList())) },
            data = { info: JasperPlaybackSessionInfo ->
                fetchPastBlackouts(info)
            },
            error = { _, error ->
                just(JasperDataStateUtils.error(error))
            }
        ).distinctUntilChanged()

    /**
     * Both outcomes are turned into resolved promises, so a failed request reaches subscribers as
     * an error state.
     */
    private fun fetchPastBlackouts(playbackSessionInfo: JasperPlaybackSessionInfo) = blackoutUseCase
        .pastBlackout(
            BlackoutRequest.from(playbackSessionInfo.metaData.manifestMetadata)
        )
        .onSuccessReturn { pastBlackouts ->
            Promise.resolve(JasperDataStateUtils.data(pastBlackouts))
        }
        .onErrorReturn {
            // The explicit type argument makes this branch produce the same DataState type as the
            // success branch.
            Promise.resolve<DataState<List<CapiBlackoutTimeRanges>, Throwable>>(DataState.error(error = it))
        }
}
