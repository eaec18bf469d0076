/*
 * Holds an optional bookmark flag and merges two configurations so that a non-null flag in the
 * argument overrides the receiver's.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerBookmarkConfiguration(
    val enabled: Boolean? = null
) {
    companion object {
        const val BOOKMARK_ENABLED_DEFAULT: Boolean = false

        /**
         * Leaves enabled null rather than using BOOKMARK_ENABLED_DEFAULT.
         */
        val DEFAULT: JasperBrandPlayerBookmarkConfiguration = JasperBrandPlayerBookmarkConfiguration()
    }
}

fun JasperBrandPlayerBookmarkConfiguration?.mergeWith(
    other: JasperBrandPlayerBookmarkConfiguration
): JasperBrandPlayerBookmarkConfiguration {
    // A null receiver returns other unchanged; receiver true with other null gives true.
    return this?.let { bookmarkConfig ->
        JasperBrandPlayerBookmarkConfiguration(
            enabled = other.enabled ?: bookmarkConfig.enabled
        )
    } ?: other
}
