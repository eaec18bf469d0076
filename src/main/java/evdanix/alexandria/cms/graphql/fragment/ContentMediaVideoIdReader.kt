/*
 * Singleton Function1 that builds a Content.MediaVideoId by forwarding the reader unchanged to
 * Content.MediaVideoId.invoke.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentMediaVideoIdReader : Function1<ResponseReader, Content.MediaVideoId> {
  override operator fun invoke(reader: ResponseReader): Content.MediaVideoId =
      Content.MediaVideoId.invoke(reader)
}
