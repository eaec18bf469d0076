/*
 * Maps a response reader to a Content.MediaVideoId, with all field reading done inside the
 * MediaVideoId constructor.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MediaVideoIdFieldMapper : ResponseFieldMapper<Content.MediaVideoId> {
  override fun map(responseReader: ResponseReader) = Content.MediaVideoId(responseReader)
}
