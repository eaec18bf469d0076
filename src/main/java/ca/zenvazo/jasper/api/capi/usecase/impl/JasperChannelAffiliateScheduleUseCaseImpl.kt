/*
 * Resolves a channel affiliate code and fetches that affiliate's schedule items for a time window,
 * emitting them as one list. If the caller already has the code, the schedule request goes out
 * directly. Otherwise the affiliates for the brand channel and destination are loaded, and the
 * first matching affiliate's code drives the schedule request. A failed schedule request becomes
 * an empty list.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.api.capi.models.JasperChannelAffiliate
import ca.zenvazo.jasper.api.capi.models.JasperChannelAffiliateSchedule
import ca.zenvazo.jasper.api.capi.repositories.SchedulesRepository
import ca.zenvazo.jasper.api.capi.usecase.CapiUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperChannelAffiliateScheduleUseCase
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.onErrorReturn
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

class JasperChannelAffiliateScheduleUseCaseImpl(
    private val schedulesRepository: SchedulesRepository
) : JasperChannelAffiliateScheduleUseCase, CapiUseCase {
    override fun schedulesForChannelAffiliate(
        channelAffiliateCode: String?,
        brandChannel: String,
        contentId: String,
        destination: String,
        startTime: String,
        endTime: String
    ): Publisher<List<JasperChannelAffiliateSchedule>> {
        // If code is present in metadata, fetch the schedule directly
        channelAffiliateCode?.let {
            // The return inside let leaves the whole function, so no affiliate lookup happens when
            // a code is given, even an empty one.
            return getSchedules(
                it,
                destination,
                startTime,
                endTime
            )
        }
        // Need to get the channel affiliate code first
        return schedulesRepository.getChannelAffiliates(
            brandChannel,
            destination,
            buildInclude(JasperChannelAffiliate.Fields.values())
        ).switchMap { channelAffiliateRepositoryResponse ->
            val channelAffiliateCode =
                channelAffiliateRepositoryResponse.items.firstOrNull {
                    // An affiliate matches when its code equals brandChannel or its content id
                    // equals contentId, both ignoring case. For example, brandChannel "abc"
                    // matches code "ABC". Items with a null code are skipped, so a match always
                    // yields a non-null code.
                    it.code != null && (
                        it.code.equals(
                            brandChannel,
                            ignoreCase = true
                        ) || it.content?.id.equals(contentId, ignoreCase = true)
                        )
                }?.code
            // Fetch schedule and map response fields to custom list model
            channelAffiliateCode?.let {
                // Because this runs inside switchMap, a new affiliate response replaces any
                // schedule request still in flight. When nothing matches, a single empty list is
                // emitted.
                getSchedules(
                    it,
                    destination,
                    startTime,
                    endTime
                )
            } ?: just(emptyList())
        }
    }

    private fun getSchedules(
        channelCode: String,
        destination: String,
        startTime: String,
        endTime: String
    ): Publisher<List<JasperChannelAffiliateSchedule>> {
        // The include argument asks for every field listed in the schedule model's Fields enum.
        return schedulesRepository.getSchedulesForChannelAffiliate(
            channelCode,
            destination,
            startTime,
            endTime,
            buildInclude(JasperChannelAffiliateSchedule.Fields.values())
        ).map {
            it.items
        }.onErrorReturn {
            // The error is logged at debug level and swallowed, so subscribers get an empty list
            // instead of an error.
            JasperLogger.instance.d(TAG, "Unable to fetch schedules ${it.message}")
            emptyList()
        }
    }

    companion object {
        private const val TAG = "JasperChannelAffiliateScheduleUseCaseImpl"
    }
}
