/*
 * Maps a response reader to the fragments of a normalized rating code, letting
 * Content.NormalizedRatingCode.Fragments read its own fields.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NormalizedRatingCodeFragmentsFieldMapper :
    ResponseFieldMapper<Content.NormalizedRatingCode.Fragments> {
  override fun map(responseReader: ResponseReader) =
    Content.NormalizedRatingCode.Fragments(responseReader)
}
