/*
 * Maps a response reader to a Content.NormalizedRatingCode, with all field reading done inside the
 * NormalizedRatingCode constructor.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NormalizedRatingCodeFieldMapper : ResponseFieldMapper<Content.NormalizedRatingCode> {
  override fun map(responseReader: ResponseReader) = Content.NormalizedRatingCode(responseReader)
}
