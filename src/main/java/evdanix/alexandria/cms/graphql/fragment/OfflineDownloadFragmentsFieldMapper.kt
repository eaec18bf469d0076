/*
 * Maps a response reader to the fragments of an offline download, letting
 * Content.OfflineDownload.Fragments read its own fields.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OfflineDownloadFragmentsFieldMapper :
    ResponseFieldMapper<Content.OfflineDownload.Fragments> {
  override fun map(responseReader: ResponseReader) =
    Content.OfflineDownload.Fragments(responseReader)
}
