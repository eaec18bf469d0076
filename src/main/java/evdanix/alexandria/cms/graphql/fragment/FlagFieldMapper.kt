/*
 * Maps a response reader to a Content.Flag by handing the reader straight to its constructor.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagFieldMapper : ResponseFieldMapper<Content.Flag> {
  override fun map(responseReader: ResponseReader) = Content.Flag(responseReader)
}
