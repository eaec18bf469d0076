/*
 * Holds optional buffering settings that kotlinx.serialization can read and write; each field
 * defaults to null, so DEFAULT sets nothing.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerStreamingControlIosBufferingConfiguration(
    val automaticallyWaitsToMinimizeStalling: Boolean? = null,
    val automaticallyPreservesTimeOffsetFromLive: Boolean? = null,
    val configuredTimeOffsetFromLiveInMilliseconds: Int? = null,
    val preferredForwardBufferDurationInMilliseconds: Int? = null
) {
    companion object {
        val DEFAULT = JasperBrandPlayerStreamingControlIosBufferingConfiguration()
        /**
         * False fallbacks for the two Boolean settings, which stay null in DEFAULT.
         */
        const val AUTOMATICALLY_PRESERVES_TIME_OFFSET_FROM_LIVE_DEFAULT = false
        const val AUTOMATICALLY_WAITS_TO_MINIMIZE_STALLING_DEFAULT = false
    }
}
