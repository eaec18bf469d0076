/*
 * Kotlinx-serialization model of a blackout response with PascalCase JSON keys mapped by
 * SerialName; every property defaults to null, so an absent key decodes as null rather than
 * failing.
 */
package ca.zenvazo.jasper.api.capi.models.blackout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Past blackouts and current constraint time ranges share one element type.
 */
@Serializable
data class CapiBlackoutResponse(
    @SerialName("Constraints")
    val constraints: ConstraintsResponse? = null,
    @SerialName("PastBlackouts")
    val pastBlackouts: List<CapiBlackoutTimeRanges>? = null
) {
    @Serializable
    data class ConstraintsResponse(
        @SerialName("Blackouts")
        val blackouts: BlackoutsResponse? = null
    ) {
        /**
         * Allowed is nullable, so null must be handled apart from false.
         */
        @Serializable
        data class BlackoutsResponse(
            @SerialName("Allowed")
            val allowed: Boolean? = null,
            @SerialName("Image")
            val image: ImageBlackoutResponse? = null,
            @SerialName("TimeRanges")
            val timeRanges: List<CapiBlackoutTimeRanges>? = null
        ) {
            @Serializable
            data class ImageBlackoutResponse(
                @SerialName("Url")
                val imageUrl: String? = null
            )
        }
    }
}
