/*
 * Holds a serializable streaming-control configuration whose only setting is an optional web
 * section, with three shared preset instances.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
public data class JasperBrandPlayerStreamingControlBaseConfiguration(
    public val web: JasperBrandPlayerStreamingControlWebBaseConfiguration? = null
) {

    public companion object {

        /**
         * Leaves web null.
         */
        public val DEFAULT: JasperBrandPlayerStreamingControlBaseConfiguration =
            JasperBrandPlayerStreamingControlBaseConfiguration()
        /**
         * Differs from STEREO_DEFAULT only in passing 6 rather than 2 to the web configuration.
         */
        public val SURROUND_SOUND_DEFAULT: JasperBrandPlayerStreamingControlBaseConfiguration =
            JasperBrandPlayerStreamingControlBaseConfiguration(
                web = JasperBrandPlayerStreamingControlWebBaseConfiguration(6)
            )
        public val STEREO_DEFAULT: JasperBrandPlayerStreamingControlBaseConfiguration =
            JasperBrandPlayerStreamingControlBaseConfiguration(
                web = JasperBrandPlayerStreamingControlWebBaseConfiguration(2)
            )
    }
}
