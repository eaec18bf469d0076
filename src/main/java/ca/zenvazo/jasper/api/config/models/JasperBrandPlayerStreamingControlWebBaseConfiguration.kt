/*
 * Serializable web streaming settings holding one optional preferred audio channel count, which is
 * null unless given.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
public data class JasperBrandPlayerStreamingControlWebBaseConfiguration(
    val preferredAudioChannelCount: Int? = null,
) {
    public companion object {
        /**
         * Shared instance with all defaults, so the channel count here is null.
         */
        public val DEFAULT: JasperBrandPlayerStreamingControlWebBaseConfiguration = JasperBrandPlayerStreamingControlWebBaseConfiguration()
    }
}
