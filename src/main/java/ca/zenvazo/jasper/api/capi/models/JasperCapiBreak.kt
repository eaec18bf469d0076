/*
 * Decodes a break entry whose fields are all optional, and turns it into a JasperBreak only when
 * the type, start and end are all present; otherwise the conversion returns null.
 */
package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JasperCapiBreak(
    @SerialName("BreakType")
    val breakType: Type? = null,
    @SerialName("BreakTimes")
    val breakTimes: CapiBreakTimes? = null
) {

    fun toJasperBreak(): JasperBreak? {
        val startTime = breakTimes?.start
        val endTime = breakTimes?.end
        // A missing BreakTimes object leaves both start and end null, so such an entry is dropped
        // too.
        return if (breakType != null && startTime != null && endTime != null) {
            JasperBreak(
                type = breakType,
                start = startTime,
                end = endTime
            )
        } else {
            null
        }
    }

    @Serializable
    data class CapiBreakTimes(
        @SerialName("Start")
        val start: Long? = null,
        @SerialName("End")
        val end: Long? = null,
    )

    @Serializable
    enum class Type {
        Intro,
        Recap
    }
}
