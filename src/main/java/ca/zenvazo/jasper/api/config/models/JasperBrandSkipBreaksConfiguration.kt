/*
 * Holds brand settings for skipping intro and recap breaks, each nullable so an unset field can be
 * told apart from an explicit value.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
public data class JasperBrandSkipBreaksConfiguration(
    val skipIntroEnabled: Boolean? = null,
    val skipRecapEnabled: Boolean? = null,
    val dismissAfterInSeconds: Int? = null,
) {
    public companion object {
        public const val SKIP_INTRO_ENABLED_DEFAULT: Boolean = false
        public const val SKIP_RECAP_ENABLED_DEFAULT: Boolean = false
        public const val DISMISS_AFTER_IN_SECONDS_DEFAULT: Int = 10

        /**
         * All three fields are null here, and the *_DEFAULT constants are not filled in.
         */
        public val DEFAULT: JasperBrandSkipBreaksConfiguration = JasperBrandSkipBreaksConfiguration()
    }
}
