/*
 * Maps a response reader to a Content.MediaId, with all field reading done inside the MediaId
 * constructor.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MediaIdFieldMapper : ResponseFieldMapper<Content.MediaId> {
  override fun map(responseReader: ResponseReader) = Content.MediaId(responseReader)
}
