/*
 * Reads one element of the language meta list: readObject opens the item, and
 * ContentLanguageMetumReader builds the Content.LanguageMetum from its fields.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentLanguageMetaListReader : Function1<ResponseReader.ListItemReader,
    Content.LanguageMetum> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): Content.LanguageMetum =
      reader.readObject<Content.LanguageMetum>(ContentLanguageMetumReader)
}
