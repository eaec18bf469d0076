/*
 * Maps a response reader to the fragments held by an image, letting Content.Image.Fragments read
 * its own fields.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ImageFragmentsFieldMapper : ResponseFieldMapper<Content.Image.Fragments> {
  override fun map(responseReader: ResponseReader) = Content.Image.Fragments(responseReader)
}
