/*
 * Maps a response reader to the fragments of a language metum, letting
 * Content.LanguageMetum.Fragments read its own fields.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LanguageMetumFragmentsFieldMapper : ResponseFieldMapper<Content.LanguageMetum.Fragments> {
  override fun map(responseReader: ResponseReader) = Content.LanguageMetum.Fragments(responseReader)
}
