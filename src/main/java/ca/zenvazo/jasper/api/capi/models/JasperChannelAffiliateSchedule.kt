/*
 * Decodes one program from the content API's PascalCase fields; every field may be missing and
 * then decodes as null.
 */
package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One program of a channel affiliate's schedule. Start and end times are ISO-8601 strings.
 */
@Serializable
data class JasperChannelAffiliateSchedule(
    @SerialName("Id") val id: String? = null,
    @SerialName("Name") val name: String? = null,
    @SerialName("Title") val title: String? = null,
    @SerialName("Desc") val description: String? = null,
    @SerialName("ShortDesc") val shortDescription: String? = null,
    @SerialName("StartTime") val startTime: String? = null,
    @SerialName("EndTime") val endTime: String? = null,
) {
    /**
     * Each value is the serial name of the matching property, used to name the fields a request
     * should include.
     */
    enum class Fields(override val value: String) : JasperIncludeFields {
        DESC("Desc"),
        END_TIME("EndTime"),
        NAME("Name"),
        SHORT_DESC("ShortDesc"),
        START_TIME("StartTime"),
        TITLE("Title"),
    }
}
