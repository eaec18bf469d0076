/*
 * Singleton Function1 that builds a Content.NormalizedRatingCode by passing the given reader
 * straight to Content.NormalizedRatingCode.invoke.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentNormalizedRatingCodeReader : Function1<ResponseReader,
    Content.NormalizedRatingCode> {
  override operator fun invoke(reader: ResponseReader): Content.NormalizedRatingCode =
      Content.NormalizedRatingCode.invoke(reader)
}
