/*
 * Maps a response reader to a Content.LanguageMetum, with all field reading done inside the
 * LanguageMetum constructor.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LanguageMetumFieldMapper : ResponseFieldMapper<Content.LanguageMetum> {
  override fun map(responseReader: ResponseReader) = Content.LanguageMetum(responseReader)
}
