/*
 * Turns a stream of content metadata into a stream holding the schedule entry airing now, or an
 * empty optional. For live content with a channel, when the configuration allows metadata use, an
 * hourly timer re-runs a schedule fetch. Each fetch covers 4 hours before to 12 hours after the
 * current time. Each date emitted by the live date stream selects the first entry whose
 * start-to-end range covers it. Errors in the fetch chain and cases with no match give an empty
 * optional, and repeated equal results are dropped.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.api.JasperLiveSchedule
import ca.zenvazo.jasper.api.capi.models.JasperChannelAffiliateSchedule
import ca.zenvazo.jasper.api.capi.usecase.CapiUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperChannelAffiliateScheduleUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperScheduleUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.api.config.models.isUseMetadata
import ca.zenvazo.jasper.extension.distinctDate
import ca.zenvazo.jasper.player.models.JasperCapiContentMetadata
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.RepeatableTimerPublisher
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.onErrorResumeNext
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.switchMap
import kotlin.time.Duration.Companion.hours
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.toInstant
import org.reactivestreams.Publisher

class JasperScheduleUseCaseImpl(private val channelAffiliateScheduleUseCase: JasperChannelAffiliateScheduleUseCase) : JasperScheduleUseCase, CapiUseCase {
    override fun liveSchedule(
        destinationCode: String,
        capiMetadata: Publisher<DataState<JasperCapiContentMetadata, Throwable>>,
        liveScheduleConfiguration: JasperBrandPlayerLiveScheduleConfiguration,
        liveDate: Publisher<Instant>
    ): Publisher<JasperOptional<JasperLiveSchedule>> {
        // switchMap drops the previous timer and fetch chain on every new metadata state. States
        // that are not Data, such as loading or error, give null metadata and so an empty
        // optional.
        return capiMetadata.switchMap { capiMetadataState ->
            val metadata = (capiMetadataState as? DataState.Data)?.value
            if (metadata != null &&
                liveScheduleConfiguration.isUseMetadata() &&
                metadata.contentMetadata.isLive &&
                metadata.contentMetadata.channel != null
            ) {
                // Each timer tick subscribes to a fresh fetchLiveSchedule, which recomputes the
                // 4h/12h window from the clock at that moment. The !! relies on the channel null
                // check just above.
                scheduleUpdateTimerPublisher.switchMap {
                    fetchLiveSchedule(
                        metadata.contentMetadata.channel!!,
                        destinationCode,
                        metadata.contentMetadata.channelCode,
                        metadata.contentMetadata.contentId,
                        liveDate.distinctDate(),
                        liveScheduleConfiguration
                    )
                }
            } else {
                // This branch covers non-live content, content with no channel, and configurations
                // that do not use metadata.
                just(JasperOptional(null))
            }
        }
    }

    /**
     * The window is read from the system clock once per call and sent as ISO-8601 strings. For
     * example, at 10:00Z the window runs from 06:00Z to 22:00Z. safeCombine then pairs the latest
     * schedule list with the latest date, so a new date re-filters the list without a new fetch.
     */
    override fun fetchLiveSchedule(
        brandChannel: String,
        destinationCode: String,
        channelCode: String?,
        contentId: String,
        currentTime: Publisher<Instant>,
        liveScheduleConfiguration: JasperBrandPlayerLiveScheduleConfiguration
    ): Publisher<JasperOptional<JasperLiveSchedule>> {
        // Fetch schedules from 4 hours ago up to 12 hours ahead
        val schedules =
            channelAffiliateScheduleUseCase.schedulesForChannelAffiliate(
                channelCode,
                brandChannel,
                contentId,
                destinationCode,
                Clock.System.now()
                    .plus(-(4.hours))
                    .toString(),
                Clock.System.now()
                    .plus(12.hours)
                    .toString()
            )

        // Filter schedule items based on current online date
        return schedules.safeCombine(currentTime).map { (channelAffiliate, onlineDate) ->
            // Schedule time filtering
            val schedule =
                channelAffiliate.firstOrNull { isCurrentlyPlaying(it, onlineDate) }
            // When entries overlap, list order decides and the first covering entry wins.
            schedule?.let {
                JasperOptional(JasperLiveSchedule(it, liveScheduleConfiguration))
            } ?: JasperOptional()
        }.onErrorResumeNext {
            // Any error from the schedule stream or the filtering is replaced by a single empty
            // optional instead of reaching subscribers.
            just(JasperOptional())
        }.distinctUntilChanged()
    }

    /**
     * The range is half-open. An entry from 10:00 to 11:00 matches 10:00 but not 11:00, so
     * back-to-back entries never both match. An entry missing either time never matches.
     */
    private fun isCurrentlyPlaying(schedule: JasperChannelAffiliateSchedule, currentTime: kotlinx.datetime.Instant): Boolean {
        val scheduleStartTime = schedule.startTime?.toInstant()
        val scheduleEndTime = schedule.endTime?.toInstant()
        return if (scheduleStartTime != null && scheduleEndTime != null) {
            currentTime >= scheduleStartTime && currentTime < scheduleEndTime
        } else {
            false
        }
    }

    /**
     * Created once per instance, so every liveSchedule call on this object shares the same hourly
     * timer.
     */
    private val scheduleUpdateTimerPublisher = RepeatableTimerPublisher(1.hours)
}
