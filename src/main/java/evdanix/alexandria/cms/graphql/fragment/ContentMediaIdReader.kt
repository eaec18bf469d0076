/*
 * Singleton Function1 that builds a Content.MediaId by forwarding the reader to
 * Content.MediaId.invoke.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentMediaIdReader : Function1<ResponseReader, Content.MediaId> {
  override operator fun invoke(reader: ResponseReader): Content.MediaId =
      Content.MediaId.invoke(reader)
}
