/*
 * Holds optional player buffering and live-offset settings for kotlinx.serialization; each field
 * is nullable and defaults to null, so a key missing from the input stays unset.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerStreamingControlTvosBufferingConfiguration(
    val automaticallyWaitsToMinimizeStalling: Boolean? = null,
    val automaticallyPreservesTimeOffsetFromLive: Boolean? = null,
    val configuredTimeOffsetFromLiveInMilliseconds: Int? = null,
    val preferredForwardBufferDurationInMilliseconds: Int? = null
) {
    companion object {
        const val AUTOMATICALLY_WAITS_TO_MINIMIZE_STALLING_DEFAULT = false
        const val AUTOMATICALLY_PRESERVES_TIME_OFFSET_FROM_LIVE_DEFAULT = false

        /**
         * An instance with every field null; the false constants above are not applied to it.
         */
        val DEFAULT = JasperBrandPlayerStreamingControlTvosBufferingConfiguration()
    }
}
