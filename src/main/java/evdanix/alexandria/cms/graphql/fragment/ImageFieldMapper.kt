/*
 * Maps a response reader to a Content.Image, with all field reading done inside the Image
 * constructor.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ImageFieldMapper : ResponseFieldMapper<Content.Image> {
  override fun map(responseReader: ResponseReader) = Content.Image(responseReader)
}
