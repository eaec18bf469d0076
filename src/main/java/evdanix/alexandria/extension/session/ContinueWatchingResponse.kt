/*
 * Result of getContinueWatching: either merged CMS metadata with progress entries, or an error
 * code and message.
 */
package evdanix.alexandria.extension.session

import evdanix.alexandria.cms.model.ImageMetadata

sealed class ContinueWatchingResponse {
  data class Success(val data: List<Data>) : ContinueWatchingResponse() {
    data class Data(
      val seasonNumber: Int?,
      val episodeNumber: Int?,
      val cmsAxisMediaId: String?,
      val axisContentId: Int?,
      val title: String?,
      val contentType: String?,
      val axisMediaTitle: String?,
      val images: List<ImageMetadata>?,
      val progress: Int?,
    )
  }

  /**
   * In getContinueWatching, code is 0 unless the reco profile reported its own error code.
   */
  data class Error(val code: Int, val message: String) : ContinueWatchingResponse()
}
