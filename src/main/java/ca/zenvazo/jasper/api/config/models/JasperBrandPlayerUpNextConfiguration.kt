/*
 * Holds optional up-next player settings read through kotlinx.serialization, and merges two
 * configurations field by field, with null meaning unset.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerUpNextConfiguration(
    val displayType: String? = null,
    val relatedVideosAsNextContent: Boolean? = null,
    val displayThumbnail: Boolean? = null,
    val durationInSeconds: Int? = null,
    val endOffsetInSeconds: Int? = null,
    val signInEnabled: Boolean? = null
) {
    public companion object {
        public const val RELATED_VIDEOS_AS_NEXT_CONTENT_DEFAULT: Boolean = false
        public const val SIGN_IN_ENABLED_DEFAULT: Boolean = false

        /**
         * Every field is null, so merging any configuration over it yields that configuration's
         * values unchanged.
         */
        public val DEFAULT: JasperBrandPlayerUpNextConfiguration = JasperBrandPlayerUpNextConfiguration()
    }
}

// Values set in [other] take precedence; missing ones fall back to this configuration.
public fun JasperBrandPlayerUpNextConfiguration?.mergeWith(
    other: JasperBrandPlayerUpNextConfiguration
): JasperBrandPlayerUpNextConfiguration {
    // A null receiver has nothing to fall back on, so other is returned as is.
    if (this == null) return other

    // Receiver durationInSeconds 10 with other's null gives 10, yet other's false for
    // signInEnabled still wins, since only null falls through.
    return JasperBrandPlayerUpNextConfiguration(
        displayType = other.displayType ?: this.displayType,
        relatedVideosAsNextContent = other.relatedVideosAsNextContent
            ?: this.relatedVideosAsNextContent,
        displayThumbnail = other.displayThumbnail ?: this.displayThumbnail,
        durationInSeconds = other.durationInSeconds ?: this.durationInSeconds,
        endOffsetInSeconds = other.endOffsetInSeconds ?: this.endOffsetInSeconds,
        signInEnabled = other.signInEnabled ?: this.signInEnabled
    )
}
