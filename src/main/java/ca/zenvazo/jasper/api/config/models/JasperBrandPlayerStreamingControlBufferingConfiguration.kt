/*
 * Models the streaming-control buffering section: one enabled flag over four per-platform
 * subsections, each nullable and null by default, so a payload may send any subset of platforms.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * The buffering settings per platform, behind one switch.
 */
@Serializable
data class JasperBrandPlayerStreamingControlBufferingConfiguration(
    val enabled: Boolean? = null,
    val android: JasperBrandPlayerStreamingControlAndroidBufferingConfiguration? = null,
    val ios: JasperBrandPlayerStreamingControlIosBufferingConfiguration? = null,
    val tvos: JasperBrandPlayerStreamingControlTvosBufferingConfiguration? = null,
    val web: JasperBrandPlayerStreamingControlWebBufferingConfiguration? = null,
) {
    companion object {
        /**
         * Every field is null: no switch and no platform section.
         */
        val DEFAULT = JasperBrandPlayerStreamingControlBufferingConfiguration()
    }
}

/**
 * bufferingFractionToLiveEdge lies between 0 and 1; durations are in milliseconds.
 */
@Serializable
data class JasperBrandPlayerStreamingControlAndroidBufferingConfiguration(
    val bufferingFractionToLiveEdge: Float? = null,
    val minimumBufferDurationInMilliseconds: Int? = null,
    val maximumBufferDurationInMilliseconds: Int? = null,
    val bufferForInitialPlaybackInMilliseconds: Int? = null,
    val bufferForPlaybackAfterRebufferingInMilliseconds: Int? = null,
) {
    /**
     * Android values are all nullable, so an omitted key decodes as null.
     */
    companion object {
        /**
         * Equal to what an empty android object decodes to, since every field defaults to null.
         */
        val DEFAULT = JasperBrandPlayerStreamingControlAndroidBufferingConfiguration()
    }
}
