/*
 * Copies a continue-watching GraphQL content result into a plain data class. The linked axis media
 * is reduced to its id and the content type to its raw string.
 */
package evdanix.alexandria.cms.model

import evdanix.alexandria.cms.graphql.ContinueWatchingMetadataQuery

data class ContinueWatchingMetadata(
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val cmsAxisMediaId: String?,
    val axisContentId:Int?,
    val title: String?,
    val contentType: String?,
    val axisMediaTitle: String?,
    val images: List<ImageMetadata>?
) {
    companion object {
        internal fun fromCms(content: ContinueWatchingMetadataQuery.Content) = with(content) {
            ContinueWatchingMetadata(
                seasonNumber = seasonNumber,
                episodeNumber = episodeNumber,
                cmsAxisMediaId = axisMedia?.id,
                axisContentId = axisId,
                title = title,
                contentType = contentType.rawValue,
                axisMediaTitle = axisMediaTitle,
                images = images?.mapNotNull { it?.let(ImageMetadata::fromCms) },
            )
        }
    }
}
