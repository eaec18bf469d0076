/*
 * Singleton Function1 wrapping Content.Genre.invoke; ContentGenresListReader calls it once per
 * genre list item.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentGenreReader : Function1<ResponseReader, Content.Genre> {
  override operator fun invoke(reader: ResponseReader): Content.Genre = Content.Genre.invoke(reader)
}
