/*
 * Declares channel lookups keyed by channelCode and destination, each returning a list response as
 * a Promise.
 */
package ca.zenvazo.jasper.api.capi.repositories

import ca.zenvazo.jasper.api.capi.models.JasperCapiListResponse
import ca.zenvazo.jasper.api.capi.models.JasperChannelAffiliate
import ca.zenvazo.jasper.api.capi.models.JasperChannelAffiliateSchedule
import com.dralanor.trikot.streams.reactive.promise.Promise

interface SchedulesRepository {

    fun getChannelAffiliates(
        channelCode: String,
        destination: String,
        include: String? = null
    ): Promise<JasperCapiListResponse<JasperChannelAffiliate>>

    /**
     * startTime and endTime are plain Strings, so nothing here checks their format; include
     * defaults to null.
     */
    fun getSchedulesForChannelAffiliate(
        channelCode: String,
        destination: String,
        startTime: String,
        endTime: String,
        include: String? = null
    ): Promise<JasperCapiListResponse<JasperChannelAffiliateSchedule>>
}
