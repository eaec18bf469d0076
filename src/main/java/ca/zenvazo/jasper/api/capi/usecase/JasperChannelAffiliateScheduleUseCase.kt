/*
 * Streams schedule entries for a brand channel and a content id between start and end times given
 * as strings. The channel affiliate code may be null.
 */
package ca.zenvazo.jasper.api.capi.usecase

import ca.zenvazo.jasper.api.capi.models.JasperChannelAffiliateSchedule

import org.reactivestreams.Publisher

interface JasperChannelAffiliateScheduleUseCase {
    fun schedulesForChannelAffiliate(
        channelAffiliateCode: String?,
        brandChannel: String,
        contentId: String,
        destination: String,
        startTime: String,
        endTime: String
    ): Publisher<List<JasperChannelAffiliateSchedule>>
}
