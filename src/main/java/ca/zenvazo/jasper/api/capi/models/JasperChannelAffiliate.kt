package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A channel affiliate: the code its schedules are asked under and the live content it streams.
 */
@Serializable
data class JasperChannelAffiliate(
    @SerialName("Id") val id: String? = null,
    @SerialName("Name") val name: String? = null,
    @SerialName("Code") val code: String? = null,
    @SerialName("Content") val content: Content? = null,
) {
    @Serializable
    data class Content(
        @SerialName("Id") val id: String? = null,
    )

    enum class Fields(override val value: String) : JasperIncludeFields {
        CODE("Code"),
        CONTENT("Content"),
        NAME("Name"),
    }
}
