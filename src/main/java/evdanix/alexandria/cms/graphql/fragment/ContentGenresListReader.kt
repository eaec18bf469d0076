/*
 * Reads one genre list element by opening the item with readObject and letting ContentGenreReader
 * build the Content.Genre.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentGenresListReader : Function1<ResponseReader.ListItemReader, Content.Genre> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): Content.Genre =
      reader.readObject<Content.Genre>(ContentGenreReader)
}
