/*
 * Produces a live schedule stream in two ways, each shaped by a live schedule configuration. Both
 * return JasperOptional, so the stream can emit that no schedule exists.
 */
package ca.zenvazo.jasper.api.capi.usecase

import ca.zenvazo.jasper.api.JasperLiveSchedule
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.player.models.JasperCapiContentMetadata
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.datasources.DataState

import kotlinx.datetime.Instant

import org.reactivestreams.Publisher

interface JasperScheduleUseCase {
    /**
     * Works from explicit channel and content identifiers, where channelCode is nullable, plus a
     * stream of the current time.
     */
    fun fetchLiveSchedule(
        brandChannel: String,
        destinationCode: String,
        channelCode: String?,
        contentId: String,
        currentTime: Publisher<Instant>,
        liveScheduleConfiguration: JasperBrandPlayerLiveScheduleConfiguration
    ): Publisher<JasperOptional<JasperLiveSchedule>>

    /**
     * Derives the schedule from a DataState stream of content metadata and a stream of live dates
     * instead of explicit identifiers.
     */
    fun liveSchedule(
        destinationCode: String,
        capiMetadata: Publisher<DataState<JasperCapiContentMetadata, Throwable>>,
        liveScheduleConfiguration: JasperBrandPlayerLiveScheduleConfiguration,
        liveDate: Publisher<Instant>
    ): Publisher<JasperOptional<JasperLiveSchedule>>
}
