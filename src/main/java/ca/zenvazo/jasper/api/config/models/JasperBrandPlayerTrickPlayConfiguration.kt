/*
 * Holds the trick-play settings and merges two of them field by field, with the second one's set
 * values taking precedence.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Thumbnails shown over the seek bar while scrubbing. preloadThumbnailStrategy holds a
 * [JasperPreloadThumbnailStrategy] config value.
 */
@Serializable
data class JasperBrandPlayerTrickPlayConfiguration(
    val enabled: Boolean? = null,
    val preloadThumbnailStrategy: String? = null,
    val preloadThumbnailLimit: Int? = null,
) {
    companion object {
        /**
         * All three fields null.
         */
        val DEFAULT = JasperBrandPlayerTrickPlayConfiguration()
    }
}

/**
 * A field from other wins whenever it is non-null, and a null receiver returns other unchanged.
 * For example, this with enabled=true and limit=10 merged with other having enabled=null and
 * limit=5 gives enabled=true and limit=5.
 */
fun JasperBrandPlayerTrickPlayConfiguration?.mergeWith(
    other: JasperBrandPlayerTrickPlayConfiguration
): JasperBrandPlayerTrickPlayConfiguration = this?.let {
    JasperBrandPlayerTrickPlayConfiguration(
        enabled = other.enabled ?: it.enabled,
        preloadThumbnailStrategy = other.preloadThumbnailStrategy ?: it.preloadThumbnailStrategy,
        preloadThumbnailLimit = other.preloadThumbnailLimit ?: it.preloadThumbnailLimit,
    )
} ?: other
