/*
 * Maps a response reader to a Content.Genre, with all field reading done inside the Genre
 * constructor.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GenreFieldMapper : ResponseFieldMapper<Content.Genre> {
  override fun map(responseReader: ResponseReader) = Content.Genre(responseReader)
}
