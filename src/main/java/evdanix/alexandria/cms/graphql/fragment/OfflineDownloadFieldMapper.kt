/*
 * Maps a response reader to a Content.OfflineDownload, with all field reading done inside the
 * OfflineDownload constructor.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OfflineDownloadFieldMapper : ResponseFieldMapper<Content.OfflineDownload> {
  override fun map(responseReader: ResponseReader) = Content.OfflineDownload(responseReader)
}
