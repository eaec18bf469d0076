/*
 * One blackout window whose start and end instants are both optional, read under "StartTime" and
 * "EndTime" through a custom instant serializer.
 */
package ca.zenvazo.jasper.api.capi.models.blackout

import ca.zenvazo.jasper.utils.JasperInstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CapiBlackoutTimeRanges(
    @SerialName(value = "StartTime") @Serializable(JasperInstantSerializer::class) val startTime: Instant? = null,
    @SerialName(value = "EndTime") @Serializable(JasperInstantSerializer::class) val endTime: Instant? = null,
) {

    companion object {
        /**
         * Returns null only when both bounds are null, so a window with just a start or just an
         * end is still kept.
         */
        fun from(startTime: Instant?, endTime: Instant?): CapiBlackoutTimeRanges? {
            return if (startTime != null || endTime != null) {
                CapiBlackoutTimeRanges(startTime, endTime)
            } else {
                null
            }
        }
    }
}
