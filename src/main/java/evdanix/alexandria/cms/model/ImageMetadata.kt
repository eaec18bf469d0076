/*
 * Flattens a continue-watching image into a format string and URL, reading both through its images
 * fragment; a null format stays null.
 */
package evdanix.alexandria.cms.model

import evdanix.alexandria.cms.graphql.ContinueWatchingMetadataQuery

data class ImageMetadata(
    val format: String?,
    val url: String?
) {
    companion object {
        internal fun fromCms(image: ContinueWatchingMetadataQuery.Image) = with(image.fragments.imagesFragment) {
            ImageMetadata(
                format = format?.rawValue,
                url = url,
            )
        }
    }
}
